/*
 * Carries a task's display details and its day settings in a flat, non-null form for passing
 * through a Parcel. writeToParcel and createFromParcel walk all thirteen fields in one fixed
 * order, so adding or moving a field needs the same change in both, or later fields are read from
 * the wrong slots.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class TaskDayData(
    val name: String,
    val thumbUrl: String,
    val smallUrl: String,
    val mediumUrl: String,
    val largeUrl: String,
    val unit: String ,
    val description: String,
    val units: String,
    val sets: Int,
    val notes: String,
    val group: String,
    val completed: Boolean,
    val taskId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            it.writeString(this.name)
            it.writeString(this.thumbUrl)
            it.writeString(this.smallUrl)
            it.writeString(this.mediumUrl)
            it.writeString(this.largeUrl)
            it.writeString(this.unit)
            it.writeString(this.description)
            it.writeString(this.units)
            // No presence flag here, unlike TaskDay, since sets cannot be null in this class.
            it.writeInt(this.sets)
            it.writeString(this.notes)
            it.writeString(this.group)
            // Written as 1 or 0; reading treats any nonzero int as true.
            it.writeInt(if (this.completed) 1 else 0)
            it.writeString(this.taskId)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskDayData> {
        override fun createFromParcel(parcel: Parcel): TaskDayData {
            // Each string read is forced non-null with !!, so a parcel holding a null string
            // throws NullPointerException instead of building the object.
            return TaskDayData(
                name= parcel.readString()!!,
                thumbUrl=parcel.readString()!!,
                smallUrl=parcel.readString()!!,
                mediumUrl=parcel.readString()!!,
                largeUrl=parcel.readString()!!,
                unit=parcel.readString()!!,
                description=parcel.readString()!!,
                units=parcel.readString()!!,
                sets=parcel.readInt(),
                notes=parcel.readString()!!,
                group=parcel.readString()!!,
                completed=parcel.readInt() != 0,
                taskId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TaskDayData?> {
            return arrayOfNulls(size)
        }
    }
}
