/*
 * Bundles an EnvironmentPayload with its EnvironmentData into one Parcelable value whose fields
 * stay reassignable.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnvironmentUpdate(
    var environment: EnvironmentPayload,
    var payload: EnvironmentData
) : Parcelable
