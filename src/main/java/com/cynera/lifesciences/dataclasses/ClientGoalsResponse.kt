/*
 * Wraps a goals reply as a Parcelable: nullable success, failure text, failure code and timing,
 * plus a required ClientGoalsResponsePayload. Each nullable non-string field is written as a
 * presence int (0 absent, 1 present) followed by its value. The nested payload is written inline
 * between failureCode and benchmarkSeconds, so the reader must consume fields in exactly that
 * order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class ClientGoalsResponse(override val success : Boolean?,
                               override val failure : String?,
                               override val failureCode : Int?,
                               val payload : ClientGoalsResponsePayload,
                               override val benchmarkSeconds: Double?): Parcelable, PayloadResponse() {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
            // A nullable Boolean becomes two ints, flag 1 then 1 or 0; for example, false is
            // written as 1, 0. Null writes the 0 flag alone.
            if (success == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (success) 1 else 0))
        }
        // Parcel.writeString accepts null and readString returns it, so failure needs no flag.
        out.writeString(failure)
        if (failureCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(failureCode)
        }
        // The payload writes straight into this parcel with no length prefix, so createFromParcel
        // must decode it at this same point.
        payload.writeToParcel(out, flags)
        if (benchmarkSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(benchmarkSeconds)
        }

    }

    companion object CREATOR : Parcelable.Creator<ClientGoalsResponse> {
        override fun createFromParcel(parcel: Parcel): ClientGoalsResponse {
            return ClientGoalsResponse(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                ClientGoalsResponsePayload.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
            )
        }

        override fun newArray(size: Int): Array<ClientGoalsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
