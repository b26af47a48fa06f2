/*
 * Search-list section header keyed by an int title. Equality and hash are that int, so two headers
 * with the same title are interchangeable, and toString gives Header(title=<value>).
 */
package app.search.state;


import java.lang.StringBuilder;

public final class Header extends FeedEvent {
  public final int title;

  public Header(final int title) {
    super(null);
    this.title = title;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof Header)) {
      return false;
    }
    else {
      final Header header = (Header)o;
      return this.title == header.title;
    }
  }

  @Override
  public int hashCode() {
    return this.title;
  }

  @Override
  public String toString() {
    return new StringBuilder("Header(title=").append(title).append(')').toString();
  }
}
