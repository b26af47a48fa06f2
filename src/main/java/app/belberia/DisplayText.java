/*
 * Value type for one line of text in a list row. Its key, equality and hash all come from the text
 * alone, so two instances with equal text count as the same item.
 */
package app.belberia;

import app.network.AppendUtil;
import app.ui.sheet.Keyed;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayText implements Keyed {
    public final String text;
    @Override
    public Object key() {
        // Returns the text's hash as a boxed Integer, so distinct texts with the same hash share a
        // key.
        return text.hashCode();
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DisplayText)) return false;
        DisplayText displayText = (DisplayText) other;
        if (!Intrinsics.areEqual(text, displayText.text)) return false;
        return true;
    }
    public DisplayText(String text) {
        this.text = text;
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return AppendUtil.appendAndBuild(new StringBuilder("DisplayText(text="), text, ')');
    }

}
