/*
 * Pairs an EnvironmentPayload with a ClientInvitePayload and parcels them by letting each write
 * its own data back to back, environment first.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class ClientInvite(var environment: EnvironmentPayload,
                        var payload: ClientInvitePayload) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the environment and then the payload from the same parcel with no
     * separator, so swapping these writes would misread both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        this.environment.writeToParcel(out, flags)
        this.payload.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClientInvite> {
        override fun createFromParcel(parcel: Parcel): ClientInvite {
            return ClientInvite(
                EnvironmentPayload.createFromParcel(parcel),
                ClientInvitePayload.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClientInvite?> {
            return arrayOfNulls(size)
        }
    }
}
