/*
 * Pairs an EnvironmentPayload with a ClientUserProfilePayload and parcels them by having each
 * nested object write its own fields, environment first. createFromParcel must read them back in
 * that same order through each type's CREATOR, because the Parcel holds no field names or
 * boundaries.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class ClientUserProfile(
    var environment: EnvironmentPayload,
    var payload: ClientUserProfilePayload
): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        this.environment.writeToParcel(out, flags)
        this.payload.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClientUserProfile>
    {
        override fun createFromParcel(parcel: Parcel): ClientUserProfile
        {
            var environment: EnvironmentPayload? = null
            var payload: ClientUserProfilePayload? = null

            // Reading payload before environment would misalign every field.
            environment = EnvironmentPayload.CREATOR.createFromParcel(parcel)
            payload = ClientUserProfilePayload.CREATOR.createFromParcel(parcel)

            return ClientUserProfile(
                environment = environment,
                payload     = payload,
            )
        }

        override fun newArray(size: Int): Array<ClientUserProfile?>
        {
            return arrayOfNulls(size)
        }
    }
}
