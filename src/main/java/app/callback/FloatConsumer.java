/*
 * Callback that takes one primitive float value, so the value is never boxed.
 */
package app.callback;

public interface FloatConsumer {
  void accept(float value);
}
