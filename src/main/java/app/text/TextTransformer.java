/*
 * Base type for any object that maps a raw string to a transformed string.
 */
package app.text;

public abstract class TextTransformer {
  public abstract String transform(String raw);
}
