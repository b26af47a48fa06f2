/*
 * Search-list item for a category name, with equality and hash based on the name string. toString
 * uses AppendUtil.appendAll to add the name and the closing parenthesis, so the name Tech gives
 * CategoryResults(name=Tech).
 */
package app.search.state;


import app.network.AppendUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResults extends FeedEvent {
  public final String name;

  public CategoryResults(final String name) {
    super(null);
    Intrinsics.checkNotNullParameter(name, "name");
    this.name = name;
  }

  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    else if (!(o instanceof CategoryResults)) {
      return false;
    }
    else {
      final CategoryResults categoryResults = (CategoryResults)o;
      return Intrinsics.areEqual(this.name, categoryResults.name);
    }
  }

  @Override
  public int hashCode() {
    return this.name.hashCode();
  }

  @Override
  public String toString() {
    return AppendUtil.appendAll(new StringBuilder("CategoryResults(name="), this.name, ')');
  }
}
