package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Describes the device and app build; os defaults to "android", JSON keys use snake_case.
 */
data class EnvironmentPayload(
    val vid: String?,
    val os: String = "android",
    @SerializedName("os_version")
    val osVersion: Int?,
    @SerializedName("app_build")
    val appBuild: Int?,
    @SerializedName("app_version")
    val appVersion: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    // The payloads that hold an environment write it inline, so it has its own CREATOR that reads
    // exactly these fields back: vid, os, then each nullable number as a value.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vid)
        out.writeString(os)
        out.writeValue(osVersion)
        out.writeValue(appBuild)
        out.writeString(appVersion)
    }

    companion object CREATOR : Parcelable.Creator<EnvironmentPayload> {
        override fun createFromParcel(parcel: Parcel): EnvironmentPayload = EnvironmentPayload(
            parcel.readString(),
            parcel.readString() ?: "android",
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<EnvironmentPayload?> = arrayOfNulls(size)
    }
}
