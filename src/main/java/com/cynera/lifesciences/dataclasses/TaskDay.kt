/*
 * Holds one day's optional task settings and flattens them into a Parcel. Strings are written
 * directly because Parcel strings may be null. The nullable Int and Boolean each get a presence
 * flag ahead of the value, and reads must follow write order exactly.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class TaskDay(
    val units: String?,
    val sets: Int?,
    val notes: String?,
    val group: String?,
    val completed: Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(this.units)
            // Flag 0 means null with no value following; otherwise, for example, sets = 3 writes
            // 1, then 3.
            if (this.sets == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(this.sets)
            }
            it.writeString(this.notes)
            it.writeString(this.group)
            if (this.completed == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // Boolean stored as an int after the flag: true writes 1, 1 and false writes 1, 0.
                it.writeInt(if (this.completed) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskDay> {
        override fun createFromParcel(parcel: Parcel): TaskDay {
            // Each flag is read before its value; a flag of 0 skips the value read entirely.
            return TaskDay(
                units = parcel.readString(),
                sets = if (parcel.readInt() == 0) null else parcel.readInt(),
                notes = parcel.readString(),
                group = parcel.readString(),
                completed = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TaskDay?> {
            return arrayOfNulls(size)
        }
    }
}
