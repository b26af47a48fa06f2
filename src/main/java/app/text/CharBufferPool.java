/*
 * Gives each thread its own reusable 1024-char scratch array, created on that thread's first get.
 */
package app.text;

public final class CharBufferPool {
  public static final ThreadLocal<char[]> CHAR_BUFFER =
      new ThreadLocal<char[]>() {
        @Override
        public char[] initialValue() {
          return new char[1024];
        }
      };
}
