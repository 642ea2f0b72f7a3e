/*
 * Holds the result of an invitation update and carries it through an Android Parcel. It has a
 * string-to-string payload map, and its other fields override those of PayloadResponse.
 * writeToParcel and createFromParcel must visit the fields in the same order. Each nullable field
 * that is not a string gets an int flag first, 0 for null and 1 for present, so the reader knows
 * whether a value follows.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class ClientInviteUpdateResponse(
    override val success: Boolean?,
    override val failure: String?,
    override val failureCode: Int?,
    val payload: HashMap<String,String>?,
    override val benchmarkSeconds: Double?
): PayloadResponse(), Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // A null Boolean is written as the single int 0. True is written as 1 then 1, and false as
        // 1 then 0, so the reader can tell null apart from false.
        if (this.success == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt( if (this.success) 1 else 0 )
        }

        out.writeString(this.failure)

        if (this.failureCode == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeInt(this.failureCode)
        }

        if (this.payload == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            // The entry count comes before the pairs so the reader knows how many key and value
            // strings to read. An empty map writes flag 1, count 0 and no pairs.
            out.writeInt(this.payload.count())

            for ( (k,v) in this.payload )
            {
                out.writeString(k)
                out.writeString(v)
            }
        }

        if (this.benchmarkSeconds == null)
        {
            out.writeInt(0)
        }
        else
        {
            out.writeInt(1)
            out.writeDouble(this.benchmarkSeconds)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientInviteUpdateResponse>
    {
        override fun createFromParcel(parcel: Parcel): ClientInviteUpdateResponse
        {
            var success: Boolean? = null
            var failure: String? = null
            var failureCode: Int? = null
            var payload: HashMap<String,String>? = null
            var benchmarkSeconds: Double? = null

            // The two readInt calls run left to right. The first reads the presence flag, and the
            // second reads the value only when that flag is nonzero.
            success = if (parcel.readInt() == 0) null else ( parcel.readInt() != 0 )
            failure = parcel.readString()
            failureCode = if (parcel.readInt() == 0) null else parcel.readInt()

            if (parcel.readInt() == 0)
            {
                payload = null
            }
            else
            {
                val sizeOfMap: Int = parcel.readInt()

                payload = HashMap<String,String>(sizeOfMap)

                repeat(sizeOfMap)                                                       // read the payload entries
                {
                    // The cast lets the nullable results of readString go into the map. Key and
                    // value are read in the same pairing order in which they were written.
                    @Suppress("UNCHECKED_CAST")
                    (payload as HashMap<String?,String?>).put(parcel.readString(), parcel.readString())
                }
            }

            // This is read last because writeToParcel writes it last. Any change to the write
            // order must be made here as well.
            benchmarkSeconds = if (parcel.readInt() == 0) null else parcel.readDouble()

            return ClientInviteUpdateResponse(
                success             = success,
                failure             = failure,
                failureCode         = failureCode,
                payload             = payload,
                benchmarkSeconds    = benchmarkSeconds,
            )
        }

        override fun newArray(size: Int): Array<ClientInviteUpdateResponse?>
        {
            return arrayOfNulls(size)
        }
    }

}
