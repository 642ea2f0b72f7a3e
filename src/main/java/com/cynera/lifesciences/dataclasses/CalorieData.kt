/*
 * Carries one calorie entry (name, type, entered amount, goal, date and timestamp) as an Android
 * Parcelable, so it can be passed inside a Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class CalorieData(
    val name: String,
    val dataType: String,
    val dataEntered: Int,
    val dataGoal: Int,
    val date: String,
    val timestamp: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "{name: $name, data_type: $dataType, data_entered: $dataEntered, date: $date, timestamp: $timestamp}"
    }

    /**
     * Writes the six fields in constructor order, and createFromParcel reads them back in that
     * order, so changing a write here needs the matching read change.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(dataType)
        out.writeInt(dataEntered)
        out.writeInt(dataGoal)
        out.writeString(date)
        out.writeInt(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<CalorieData> {
        override fun createFromParcel(parcel: Parcel): CalorieData {
            // The !! on each string read throws if the parcel holds a null string at that spot.
            return CalorieData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CalorieData?> {
            return arrayOfNulls(size)
        }
    }
}
