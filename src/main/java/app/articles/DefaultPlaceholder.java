/*
 * Stateless marker with one shared INSTANCE and no other members.
 */
package app.articles;

public final class DefaultPlaceholder {
    public static final DefaultPlaceholder INSTANCE = new DefaultPlaceholder();
}
