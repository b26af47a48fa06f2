/*
 * Holds one tag, a name and its id, that Moshi maps to JSON and Android sends as a Parcel. The
 * parcel layout is name then id, and createFromParcel must read the fields in that same order.
 */
package com.dradedex.mrga.store.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import app.ui.sheet.Keyed

@JsonClass(generateAdapter = true)
data class TagEntity(
    @JvmField val name: String,
    @JvmField var id: Long = 0
): Parcelable, Keyed {
    /** The constructor with Kotlin's default mask, as the R8 code calls it: bit 1 set gives the default id (0). */
    constructor(name: String, id: Long, mask: Int, marker: Any?) : this(name, if (mask and 2 != 0) 0L else id)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeLong(id)
    }

    /**
     * Tags left at the default id 0 all share the key 0.
     */
    override fun key(): Any {
        return this.id
    }

    companion object CREATOR : Parcelable.Creator<TagEntity> {
        override fun createFromParcel(parcel: Parcel): TagEntity {
            val name = parcel.readString()!!
            val id = parcel.readLong()
            return TagEntity(name, id)
        }

        /**
         * Returns an all-null array of the requested size, used when a Parcel carries an array of
         * tags.
         */
        override fun newArray(size: Int) = arrayOfNulls<TagEntity>(size)

    }
}
