/*
 * Holds one category record that Moshi maps to JSON through its generated adapter and that Android
 * passes between components as a Parcel. writeToParcel and createFromParcel must keep one field
 * order (name, sortOrder, id, isDeleted), or every later field is read from the wrong bytes.
 */
package com.dradedex.mrga.store.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.sheet.Keyed

@JsonClass(generateAdapter = true)
data class CategoryEntity(
    @JvmField val name: String,
    @JvmField val sortOrder: Int,
    @JvmField var id: Long = 0,
    @JvmField val isDeleted: Boolean = false
): Parcelable, Keyed {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(sortOrder)
        dest.writeLong(id)
        // Parcel gets the flag as an int: true becomes 1 and false becomes 0, and reading treats
        // any non-zero value as true.
        dest.writeInt(if (isDeleted) 1 else 0)
    }

    /**
     * Two entities still at the default id 0 return equal keys.
     */
    override fun key(): Any {
        return this.id
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            // The !! throws if this slot holds null; writeToParcel never writes null here, since
            // name is a non-null String.
            val name = parcel.readString()!!
            val sortOrder = parcel.readInt()
            val id = parcel.readLong()
            val isDeleted = parcel.readInt() != 0
            return CategoryEntity(name, sortOrder, id, isDeleted)
        }

        override fun newArray(size: Int) = arrayOfNulls<CategoryEntity>(size)

        /** copy() with Kotlin's default mask, as the R8 code calls it: a set bit keeps that field of [entity]. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(entity: CategoryEntity, name: String?, sortOrder: Int, id: Long, isDeleted: Boolean, mask: Int) =
            entity.copy(
                if (mask and 1 != 0) entity.name else name!!,
                if (mask and 2 != 0) entity.sortOrder else sortOrder,
                if (mask and 4 != 0) entity.id else id,
                if (mask and 8 != 0) entity.isDeleted else isDeleted,
            )

    }
}
