/*
 * Names the actions an article options sheet can report to its listener.
 */
package app.lorveto;

public enum ArticleAction {
    Share, Read, Delete, Unread, AboveRead, AboveUnread, BelowRead, BelowUnread
}
