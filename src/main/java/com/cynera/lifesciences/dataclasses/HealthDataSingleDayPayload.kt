/*
 * Bundles an environment payload with one day of health data so both can travel together through
 * an Android Parcel. Each part writes and reads itself through its own parcel code, with the
 * environment first.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class HealthDataSingleDayPayload(
    var environment: EnvironmentPayload,
    var payload: HealthDataSingleDay
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HealthDataSingleDayPayload> =
            object : Parcelable.Creator<HealthDataSingleDayPayload> {
                // Reads must follow the order used in writeToParcel (environment, then payload),
                // or each part would read the other's fields.
                override fun createFromParcel(parcel: Parcel): HealthDataSingleDayPayload =
                    HealthDataSingleDayPayload(
                        environment = EnvironmentPayload.CREATOR.createFromParcel(parcel),
                        payload = HealthDataSingleDay.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<HealthDataSingleDayPayload?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        environment.writeToParcel(out, flags)
        payload.writeToParcel(out, flags)
    }
}
