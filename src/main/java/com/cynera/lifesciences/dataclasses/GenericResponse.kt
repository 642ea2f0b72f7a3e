/*
 * Carries an outcome flag, an optional failure message and code, a string map and an optional
 * timing, and flattens them into a Parcel. writeToParcel writes each nullable number as a presence
 * int (0 for absent, 1 for present) followed by the value. CREATOR reads the fields back in the
 * same sequence, so both sides must change together.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class GenericResponse(
    override val success : Boolean?,
    override val failure : String?,
    override val failureCode : Int?,
    val payload : Map<String, String>,
    override val benchmarkSeconds: Double?
): PayloadResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericResponse> {
            override fun createFromParcel(parcel: Parcel): GenericResponse {
                return GenericResponse(
                    success = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    failure = parcel.readString(),
                    failureCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                    payload = mutableMapOf<String, String>().apply {
                        // The count is read once to bound the loop, then each pair is read key
                        // first, mirroring writeToParcel.
                        for (x in 0 until parcel.readInt()) {
                            this[parcel.readString()!!] = parcel.readString()!!
                        }
                    },
                    benchmarkSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null
                )
            }

            override fun newArray(size: Int): Array<GenericResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (success == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        parcel.writeString(failure)
        if (failureCode == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(failureCode)
        }
        // The size goes first so the reader knows how many key/value pairs follow; an empty map
        // writes only a 0.
        parcel.writeInt(payload.size)
        for (item in payload) {
            parcel.writeString(item.key)
            parcel.writeString(item.value)
        }
        if (benchmarkSeconds == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeDouble(benchmarkSeconds)
        }
    }
}
