/*
 * Bare holder of one mutable listener reference, typed as m1.b_2.
 */
package app.dispatch;

import listener.ListenerType;
import m1.b_2;

public final class CursorQuery implements b_2
{
    public ListenerType listener;
}
