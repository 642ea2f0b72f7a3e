/*
 * Carries four nullable image strings, named by size from thumb to large, and lets them travel
 * through an Android Parcel. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class TaskImages(
    val thumb: String?,
    val small: String?,
    val medium: String?,
    val large: String?
):Parcelable {
    /**
     * readString can return null, and the fields are nullable, so a missing size survives the
     * round trip without an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order here (thumb, small, medium, large) fixes the read order that the constructor
     * above must follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumb)
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskImages> {
        override fun createFromParcel(parcel: Parcel): TaskImages {
            return TaskImages(parcel)
        }

        override fun newArray(size: Int): Array<TaskImages?> {
            return arrayOfNulls(size)
        }
    }
}
