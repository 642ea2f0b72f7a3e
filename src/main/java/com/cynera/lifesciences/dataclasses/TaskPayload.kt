/*
 * Bundles a logged date string with a mutable list of task strings and makes the pair Parcelable.
 * The date is written first and then the list, and both are read back in that order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class TaskPayload(
    var dateLogged: String,
    var tasks:MutableList<String>
):Parcelable {
    /**
     * The !! assertions throw if the parcel yields a null date or a null list, so a value written
     * from null cannot be read back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateLogged)
        parcel.writeStringList(tasks)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskPayload> {
        override fun createFromParcel(parcel: Parcel): TaskPayload {
            return TaskPayload(parcel)
        }

        override fun newArray(size: Int): Array<TaskPayload?> {
            return arrayOfNulls(size)
        }
    }

}
