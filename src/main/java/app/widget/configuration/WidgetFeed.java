/*
 * Immutable value type for a feed offered in the widget configuration. equals, hashCode and
 * toString all cover all five fields.
 */
package app.widget.configuration;

import java.util.Objects;


/**
 * A feed that can be shown in the widget configuration.
 */
public final class WidgetFeed {
  public final long id;
  public final String url;
  public final String name;
  public final String iconUrl;
  public final String description;

  public WidgetFeed(long id, String url, String name, String iconUrl, String description) {
    this.id = id;
    this.url = url;
    this.name = name;
    this.iconUrl = iconUrl;
    this.description = description;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // null and objects of other types compare unequal.
    if (!(o instanceof WidgetFeed)) {
      return false;
    }
    WidgetFeed other = (WidgetFeed) o;
    if (id != other.id) {
      return false;
    }
    // Objects.equals treats two null urls, or two null names, as equal, but hashCode needs both to
    // be non-null.
    if (!Objects.equals(url, other.url)) {
      return false;
    }
    if (!Objects.equals(name, other.name)) {
      return false;
    }
    if (!Objects.equals(iconUrl, other.iconUrl)) {
      return false;
    }
    if (!Objects.equals(description, other.description)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    long id = this.id;
    // Hash of the standard 31-multiplier form. The long id is folded into an int by XOR-ing its
    // high and low halves: an id of 5 gives 5, so this step is (url.hashCode() + 155) * 31. url
    // and name are hashed without null checks, so a null in either makes hashCode throw
    // NullPointerException.
    int urlHash = (url.hashCode() + (int) (id ^ id >>> 32) * 31) * 31;
    int nameHash = (name.hashCode() + urlHash) * 31;
    String iconUrl = this.iconUrl;
    // iconUrl and description may be null, and then they add 0 to the hash.
    int result = (nameHash + (iconUrl == null ? 0 : iconUrl.hashCode())) * 31;
    String description = this.description;
    return result + (description != null ? description.hashCode() : 0);
  }

  @Override
  public String toString() {
    return new StringBuilder("WidgetFeed(id=").append(id).append(", url=").append(url)
        .append(", name=").append(name).append(", iconUrl=").append((Object) iconUrl)
        .append(", description=").append((Object) description).append(')').toString();
  }
}
