/*
 * Holds three integer counts and writes them to a Parcel as three ints in field order, which
 * CREATOR reads back in that same order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class GoogleFitData(
    var step: Int,
    var water: Int,
    var calories: Int
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoogleFitData> {
            override fun createFromParcel(parcel: Parcel): GoogleFitData {
                // The arguments evaluate left to right, which matches the write order.
                return GoogleFitData(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<GoogleFitData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // For step=5000, water=2, calories=300 this yields {steps: 5000, water: 2, calories: 300}.
        return "{steps: $step, water: $water, calories: $calories}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(step)
        parcel.writeInt(water)
        parcel.writeInt(calories)
    }
}
