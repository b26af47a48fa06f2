/*
 * Models a menu entry without reading any fields: equals accepts any other MenuItem as equal,
 * because each of its three checks compares null with null, and toString returns one fixed text
 * that names text, icon and onClickListener as null.
 */
package app.menu;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem {

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuItem)) {
            return false;
        }
        Objects.requireNonNull((MenuItem) o);
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        throw null;
    }

    @Override
    public String toString() {
        return "MenuItem(text=null, icon=null, onClickListener=null)";
    }
}
