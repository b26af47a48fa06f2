/*
 * Search-list loading item with no data. ResultDiffCallback treats any two Loading items as the
 * same unchanged row.
 */
package app.search.state;

public final class Loading extends FeedEvent {
  public static final Loading INSTANCE = new Loading();

  public Loading() {
    super(null);
  }
}
