/*
 * Holds the build, trainer id and in-gym flag that an environment update response carries.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so a missing JSON key leaves null.
 */
@Parcelize
data class EnvironmentUpdatePayload(
    val build: String?,
    @SerializedName("trainer_id")
    val trainerId: String?,
    @SerializedName("in_gym")
    val inGym: Boolean?
) : Parcelable
