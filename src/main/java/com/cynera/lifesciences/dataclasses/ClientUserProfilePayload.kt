/*
 * Holds a user's profile details as nine nullable strings, several mapped to snake_case JSON names
 * for Gson, and carries them through an Android Parcel. writeToParcel writes every field in
 * declaration order, and createFromParcel reads them back in exactly that order. No presence flags
 * are needed, because writeString and readString carry a null string through on their own.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClientUserProfilePayload(
    val dateOfBirth: String?,
    val gender: String?,
    val height: String?,
    @SerializedName("height_unit")
    val heightUnit: String?,
    val weight: String?,
    @SerializedName("weight_unit")
    val weightUnit: String?,
    @SerializedName("trainer_id")
    val trainerId: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("photo_name")
    val photoName: String?
): Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // This order is the parcel layout. Adding, removing or swapping a line here without the
        // same change in createFromParcel shifts every later field into the wrong property.
        out.writeString(this.dateOfBirth)
        out.writeString(this.gender)
        out.writeString(this.height)
        out.writeString(this.heightUnit)
        out.writeString(this.weight)
        out.writeString(this.weightUnit)
        out.writeString(this.trainerId)
        out.writeString(this.fullName)
        out.writeString(this.photoName)
    }

    companion object CREATOR : Parcelable.Creator<ClientUserProfilePayload>
    {
        override fun createFromParcel(parcel: Parcel): ClientUserProfilePayload
        {
            var dateOfBirth: String? = null
            var gender: String? = null
            var height: String? = null
            var heightUnit: String? = null
            var weight: String? = null
            var weightUnit: String? = null
            var trainerId: String? = null
            var fullName: String? = null
            var photoName: String? = null

            // Each readString takes the next string slot, so this sequence must mirror
            // writeToParcel. A null written for any field comes back as null in the same property.
            dateOfBirth     = parcel.readString()
            gender          = parcel.readString()
            height          = parcel.readString()
            heightUnit      = parcel.readString()
            weight          = parcel.readString()
            weightUnit      = parcel.readString()
            trainerId       = parcel.readString()
            fullName        = parcel.readString()
            photoName       = parcel.readString()

            return ClientUserProfilePayload(
                dateOfBirth     = dateOfBirth,
                gender          = gender,
                height          = height,
                heightUnit      = heightUnit,
                weight          = weight,
                weightUnit      = weightUnit,
                trainerId       = trainerId,
                fullName        = fullName,
                photoName       = photoName,
            )
        }

        /**
         * Returns a typed array of the requested size with every slot null, for containers that
         * hold these parcelables.
         */
        override fun newArray(size: Int): Array<ClientUserProfilePayload?>
        {
            return arrayOfNulls(size)
        }
    }
}
