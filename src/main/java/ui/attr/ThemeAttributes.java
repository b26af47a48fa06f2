/*
 * Holds one array of styleable attribute ids used for chip attributes; the values and their order
 * are fixed.
 */
package ui.attr;

public final class ThemeAttributes {

  /** Styleable attribute ids. */
  public static final int[] chipAttributeIds = {
    16842927,
    2130969080,
    2130969081,
    2130969082,
    2130969083,
    2130969084,
    2130969085,
    2130969086,
    2130969087,
    2130969219,
    2130969337
  };
}
