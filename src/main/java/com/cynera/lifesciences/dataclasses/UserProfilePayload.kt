/*
 * Holds six nullable profile strings. The SerializedName annotations map weightUnit and heightUnit
 * to the JSON keys weight_unit and height_unit when Gson converts them. The Parcelable members
 * pass all six fields through a Parcel in declaration order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserProfilePayload(
    val dob:String?,
    val gender:String?,
    val height:String?,
    val weight: String?,
    @SerializedName("weight_unit") val weightUnit:String?,
    @SerializedName("height_unit") val heightUnit: String?
) :Parcelable{
    /**
     * Reads the strings in exactly the order writeToParcel writes them: dob, gender, height,
     * weight, weightUnit, heightUnit.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dob)
        parcel.writeString(gender)
        parcel.writeString(height)
        parcel.writeString(weight)
        parcel.writeString(weightUnit)
        parcel.writeString(heightUnit)
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserProfilePayload> {
        override fun createFromParcel(parcel: Parcel): UserProfilePayload {
            return UserProfilePayload(parcel)
        }

        override fun newArray(size: Int): Array<UserProfilePayload?> {
            return arrayOfNulls(size)
        }
    }

}
