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
        dest.writeInt(if (isDeleted) 1 else 0)
    }

    override fun key(): Any {
        return this.id
    }

    companion object CREATOR : Parcelable.Creator<CategoryEntity> {
        override fun createFromParcel(parcel: Parcel): CategoryEntity {
            val name = parcel.readString()!!
            val sortOrder = parcel.readInt()
            val id = parcel.readLong()
            val isDeleted = parcel.readInt() != 0
            return CategoryEntity(name, sortOrder, id, isDeleted)
        }

        override fun newArray(size: Int) = arrayOfNulls<CategoryEntity>(size)

    }
}
