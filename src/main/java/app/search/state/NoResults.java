/*
 * Search-list item for an empty result, keyed by the int msg. It is equal and hashed by that int,
 * and ResultDiffCallback matches two of them only when msg agrees.
 */
package app.search.state;


import java.lang.StringBuilder;

public final class NoResults extends FeedEvent {
  public final int msg;

  public NoResults(final int msg) {
    super(null);
    this.msg = msg;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof NoResults)) {
      return false;
    }
    else {
      final NoResults noResults = (NoResults)o;
      return this.msg == noResults.msg;
    }
  }

  @Override
  public int hashCode() {
    return this.msg;
  }

  @Override
  public String toString() {
    return new StringBuilder("NoResults(msg=").append(msg).append(')').toString();
  }
}
