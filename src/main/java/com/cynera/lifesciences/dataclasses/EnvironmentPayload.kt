package com.cynera.lifesciences.dataclasses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Describes the device and app build; os defaults to "android", JSON keys use snake_case.
 */
@Parcelize
data class EnvironmentPayload(
    val vid: String?,
    val os: String = "android",
    @SerializedName("os_version")
    val osVersion: Int?,
    @SerializedName("app_build")
    val appBuild: Int?,
    @SerializedName("app_version")
    val appVersion: String?
) : Parcelable
