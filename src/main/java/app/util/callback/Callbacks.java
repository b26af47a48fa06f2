/*
 * Declares a nested callback type, Action, taking and returning nothing.
 */
package app.util.callback;

public interface Callbacks {

  interface Action {
    void run();
  }
}
