/*
 * Sends a response through an Android Parcel: a success flag, a failure message and code, a
 * string-to-string payload and a timing value. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order: success, failure, failureCode, payload, benchmarkSeconds. Each
 * nullable number is preceded by an int marker, 0 for null and 1 for present.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class DisconnectResponse(
    override val success: Boolean?,
    override val failure: String?,
    override val failureCode: Int?,
    val payload: Map<String, String>,
    override val benchmarkSeconds: Double?,
): PayloadResponse(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisconnectResponse> = object : Parcelable.Creator<DisconnectResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DisconnectResponse {
                // Reads a presence marker, then the value. The ints 1,0 give false, while a lone 0
                // gives null and no second int is read.
                val success = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                val failure = parcel.readString()
                val failureCode = if (parcel.readInt() != 0) parcel.readInt() else null
                val payloadSize = parcel.readInt()
                // The map is sized to the written entry count, and LinkedHashMap keeps the entries
                // in the order they were written.
                val payload = LinkedHashMap<String?, String?>(payloadSize)
                for (i in 0 until payloadSize) {
                    // Kotlin evaluates the key before the value, which matches the key-then-value
                    // order in writeToParcel.
                    payload[parcel.readString()] = parcel.readString()
                }
                val benchmarkSeconds = if (parcel.readInt() != 0) parcel.readDouble() else null
                return DisconnectResponse(success, failure, failureCode, payload as Map<String, String>, benchmarkSeconds)
            }

            override fun newArray(size: Int): Array<DisconnectResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (success == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (success) 1 else 0)
        }
        dest.writeString(failure)
        if (failureCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(failureCode)
        }
        // The count comes first so that createFromParcel knows how many key/value string pairs
        // follow.
        dest.writeInt(payload.size)
        for ((key, value) in payload) {
            dest.writeString(key)
            dest.writeString(value)
        }
        if (benchmarkSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(benchmarkSeconds)
        }
    }
}
