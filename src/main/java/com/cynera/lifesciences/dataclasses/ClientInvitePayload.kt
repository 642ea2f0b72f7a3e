/*
 * Carries one nullable invitation key, read from the JSON field invitation_key by Gson, and moves
 * it through an Android Parcel. writeToParcel writes the key as a single string, and
 * CREATOR.createFromParcel reads it back.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientInvitePayload(
    @SerializedName("invitation_key")
    val invitationKey: String?
): Parcelable
{
    override fun describeContents(): Int
    {
        // No file descriptors are written, so the content description flags are zero.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeString(this.invitationKey)
    }

    companion object CREATOR : Parcelable.Creator<ClientInvitePayload>
    {
        override fun createFromParcel(parcel: Parcel): ClientInvitePayload
        {
            var invitationKey: String? = null
            invitationKey = parcel.readString()

            return ClientInvitePayload(
                invitationKey = invitationKey,
            )
        }

        override fun newArray(size: Int): Array<ClientInvitePayload?>
        {
            return arrayOfNulls(size)
        }
    }
}
