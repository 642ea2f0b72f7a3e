/*
 * Holds a task's text fields, an image set and an optional TaskDay for each weekday, read from
 * JSON through Gson's @SerializedName keys and passed between components as a Parcelable. Strings
 * are written directly. taskImages and each day get an int marker: 0 for null, or 1 followed by
 * the nested object's own writeToParcel output. createFromParcel reads in exactly the same order,
 * Sun through Sat, and hands nested data to the TaskImages and TaskDay creators, so those writers
 * and readers must also stay in step.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DailyTaskData (
    val name: String?,
    val unit: String?,
    val description: String?,
    @SerializedName(value = "task_id") val taskId: String?,
    @SerializedName(value = "image") val taskImages: TaskImages?,
    @SerializedName(value = "Sun") val sun: TaskDay?,
    @SerializedName(value = "Mon") val mon: TaskDay?,
    @SerializedName(value = "Tues") val tues: TaskDay?,
    @SerializedName(value = "Wed") val wed: TaskDay?,
    @SerializedName(value = "Thurs") val thurs: TaskDay?,
    @SerializedName(value = "Fri") val fri: TaskDay?,
    @SerializedName(value = "Sat") val sat: TaskDay? ) : Parcelable {

    /**
     * 0 means the flattened form holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(unit)
        parcel.writeString(description)
        parcel.writeString(taskId)
        // No byte length is written for a nested object, so TaskImages' reader must consume
        // exactly what its writer produced, or every later field shifts.
        when (taskImages) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                taskImages.writeToParcel(parcel, flags)
            }
        }
        // Days are written in a fixed Sun-to-Sat order that the reader depends on; with only mon
        // set, the markers read 0, 1, then mon's data, then five 0s.
        when (sun) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                sun.writeToParcel(parcel, flags)
            }
        }
        when (mon) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                mon.writeToParcel(parcel, flags)
            }
        }
        when (tues) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                tues.writeToParcel(parcel, flags)
            }
        }
        when (wed) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                wed.writeToParcel(parcel, flags)
            }
        }
        when (thurs) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                thurs.writeToParcel(parcel, flags)
            }
        }
        when (fri) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                fri.writeToParcel(parcel, flags)
            }
        }
        when (sat) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                sat.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DailyTaskData> {
        override fun createFromParcel(parcel: Parcel): DailyTaskData {
            val name = parcel.readString()
            val unit = parcel.readString()
            val description = parcel.readString()
            val taskId = parcel.readString()
            // Only a marker of 0 means null, and the marker is consumed before the nested creator
            // reads its own fields.
            val taskImages = if (parcel.readInt() == 0) null else TaskImages.createFromParcel(parcel)
            // The days must be read in the same Sun-to-Sat order they were written.
            val sun = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val mon = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val tues = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val wed = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val thurs = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val fri = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            val sat = if (parcel.readInt() == 0) null else TaskDay.createFromParcel(parcel)
            return DailyTaskData(name, unit, description, taskId, taskImages, sun, mon, tues, wed, thurs, fri, sat)
        }

        /**
         * Parcel uses this to build typed arrays of this class; every slot starts as null.
         */
        override fun newArray(size: Int): Array<DailyTaskData?> {
            return arrayOfNulls(size)
        }
    }
}
