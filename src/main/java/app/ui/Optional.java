/*
 * Immutable holder for a possibly null value, with equality and hash by value. Two holders are
 * equal when both values are null or are equal, and a null value hashes to 0. Example: new
 * Optional(null) equals another new Optional(null).
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class Optional<T> {
    public final T value;

    public Optional(T value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "Optional(value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        T current = this.value;
        return current != null ? current.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Optional) {
                Optional that = (Optional) other;
                if (Intrinsics.areEqual(this.value, that.value)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
