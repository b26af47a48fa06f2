/*
 * Immutable category with an integer id and a non-null title, used as a list item keyed by id and
 * passed between screens as a Parcelable. Writing puts the id and then the title into the parcel,
 * and the creator reads them back in that order. Equality and hashing both use id and title.
 */
package feature.substack;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.Keyed;

public final class SubstackCategory implements Keyed, Parcelable {
    public static final Parcelable.Creator<SubstackCategory> CREATOR;
    public final int id;
    public final String title;

    static {
        final class SubstackCategoryCreator implements Parcelable.Creator<SubstackCategory> {
            SubstackCategoryCreator() {
            }

            public SubstackCategory createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads match the write order, int then string. A null string from the parcel
                // fails the constructor's title check.
                return new SubstackCategory(parcel.readInt(), parcel.readString());
            }

            public SubstackCategory[] newArray(int size) {
                return new SubstackCategory[size];
            }
        }
        CREATOR = new SubstackCategoryCreator();
    }

    public SubstackCategory(int categoryId, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = categoryId;
        this.title = title;
    }

    @Override // app.ui.sheet.Keyed
    public Object key() {
        // The boxed id is the key, so two categories with the same id but different titles share a
        // key yet are not equal.
        return Integer.valueOf(this.id);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubstackCategory)) {
            return false;
        }
        SubstackCategory substackCategory = (SubstackCategory)other;
        if (this.id != substackCategory.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, substackCategory.title)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: id 2 with title "Tech" gives "Tech".hashCode() + 62.
        return this.title.hashCode() + this.id * 31;
    }

    public String toString() {
        return "SubstackCategory(id=" + this.id + ", title=" + this.title + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.title);
    }
}
