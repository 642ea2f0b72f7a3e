/*
 * Moves a response of four status fields and a string-to-string map across an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree field by field and in the same order. Each
 * nullable number, Boolean and the map is preceded by an int presence marker, so a change to one
 * side must be mirrored on the other.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class CompanyInfoUpdateResponse(
    override val success: Boolean?,
    override val failure: String?,
    override val failureCode: Int?,
    override val benchmarkSeconds: Double?,
    val payload: HashMap<String, String>?
): PayloadResponse(), Parcelable {
    /**
     * Returns 0 because the flattened form holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean becomes a presence int (0 for null) followed by 1 or 0, so true
        // writes 1,1 and null writes a single 0.
        when(success) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if(success) 1 else 0)
            }
        }
        // writeString carries null on its own, so failure gets no marker.
        parcel.writeString(failure)
        when(failureCode) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(failureCode)
            }
        }
        when(benchmarkSeconds) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeDouble(benchmarkSeconds)
            }
        }
        when(payload) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                // The size comes before the pairs so the reader knows how many to read; {"a":"b"}
                // writes 1, 1, "a", "b".
                parcel.writeInt(payload.size)
                for ((key, value) in payload) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CompanyInfoUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyInfoUpdateResponse {
            // Reads follow the write order exactly, and any nonzero marker means a value follows.
            val success = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            }
            val failure = parcel.readString()
            val failureCode = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readInt()
            }
            val benchmarkSeconds = when(parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
            val payload = when(parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    // The written size is used as the map's initial capacity.
                    HashMap<String, String>(size).also { hashMap ->
                        repeat(size) {
                            // Entries are stored as read, null keys or values included
                            (hashMap as HashMap<String?, String?>)[parcel.readString()] = parcel.readString()
                        }
                    }
                }
            }
            return CompanyInfoUpdateResponse(success, failure, failureCode, benchmarkSeconds, payload)
        }

        override fun newArray(size: Int): Array<CompanyInfoUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
