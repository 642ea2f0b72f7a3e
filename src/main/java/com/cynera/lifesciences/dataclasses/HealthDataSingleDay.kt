/*
 * Holds one day's health metrics under a date string and flattens them into a Parcel as a string,
 * then doubles and ints in constructor order. CREATOR passes the reads by position, so its
 * sequence of readDouble and readInt calls must match writeToParcel exactly. Swapping two fields
 * of the same type would silently exchange their values.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class HealthDataSingleDay(
    var dateLogged: String,
    var sleepAnalysis: Double,
    var stepCountToday: Int,
    var exerciseTime: Double,
    var activeEnergyBurned: Double,
    var vo2Max: Double,
    var restingHeartRate: Int,
    var bloodOxygen: Double
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthDataSingleDay> {
            override fun createFromParcel(parcel: Parcel): HealthDataSingleDay {
                return HealthDataSingleDay(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<HealthDataSingleDay?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateLogged)
        parcel.writeDouble(sleepAnalysis)
        parcel.writeInt(stepCountToday)
        parcel.writeDouble(exerciseTime)
        parcel.writeDouble(activeEnergyBurned)
        parcel.writeDouble(vo2Max)
        parcel.writeInt(restingHeartRate)
        parcel.writeDouble(bloodOxygen)
    }
}
