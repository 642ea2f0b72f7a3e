/*
 * Pairs an EnvironmentPayload with a string-to-string payload so that both can pass through a
 * Parcel. The environment is written first by delegating to its own writeToParcel, and it is read
 * back through EnvironmentPayload.CREATOR before the entry count and pairs. Both sides rely on
 * that order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class DisconnectUser(
    var environment: EnvironmentPayload,
    var payload: Map<String, String>,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisconnectUser> = object : Parcelable.Creator<DisconnectUser> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): DisconnectUser {
                // This read must come first because writeToParcel writes the environment before
                // the payload.
                val environment = EnvironmentPayload.CREATOR.createFromParcel(parcel)
                val payloadSize = parcel.readInt()
                val payload = LinkedHashMap<String?, String?>(payloadSize)
                for (i in 0 until payloadSize) {
                    // Each entry is read key then value, in the order writeToParcel writes them.
                    payload[parcel.readString()] = parcel.readString()
                }
                return DisconnectUser(environment, payload as Map<String, String>)
            }

            override fun newArray(size: Int): Array<DisconnectUser?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        environment.writeToParcel(dest, flags)
        // The entry count precedes the pairs so that the reader knows when to stop.
        dest.writeInt(payload.size)
        for ((key, value) in payload) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }
}
