/*
 * Holds region, language, currency, number separator, time zone, measurement system, place and
 * address strings along with a push token, all nullable, and passes them through a Parcel. Gson
 * maps pushToken to the JSON key push_token, and the other fields use their property names. All
 * fifteen fields are written with writeString and read back by position. If a field is inserted or
 * moved on only one side, every later value lands in the wrong property.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnvironmentData(
    @SerializedName("push_token")
    val pushToken: String?,
    val regionCode: String?,
    val languageCode: String?,
    val currencyCode: String?,
    val currencySymbol: String?,
    val groupingSeparator: String?,
    val decimalSeparator: String?,
    val currentTimeZone: String?,
    val measurementSystem: String?,
    val locationName: String?,
    val streetAddress: String?,
    val city: String?,
    val country: String?,
    val stateProvince: String?,
    val postalCode: String?,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvironmentData> = object : Parcelable.Creator<EnvironmentData> {
            override fun createFromParcel(parcel: Parcel): EnvironmentData {
                // Arguments are evaluated left to right, so the nth readString fills the nth
                // constructor parameter. A null written with writeString comes back as null.
                return EnvironmentData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<EnvironmentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This sequence is the wire order. It must stay aligned with the parameter order that
        // createFromParcel reads.
        dest.writeString(pushToken)
        dest.writeString(regionCode)
        dest.writeString(languageCode)
        dest.writeString(currencyCode)
        dest.writeString(currencySymbol)
        dest.writeString(groupingSeparator)
        dest.writeString(decimalSeparator)
        dest.writeString(currentTimeZone)
        dest.writeString(measurementSystem)
        dest.writeString(locationName)
        dest.writeString(streetAddress)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(stateProvince)
        dest.writeString(postalCode)
    }
}
