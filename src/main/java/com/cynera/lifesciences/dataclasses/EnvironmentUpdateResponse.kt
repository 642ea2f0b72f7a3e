/*
 * Describes an environment update result through the PayloadResponse success, failure and timing
 * fields, plus a nullable EnvironmentUpdatePayload.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnvironmentUpdateResponse(
    override val success: Boolean?,
    override val failure: String?,
    override val failureCode: Int?,
    val payload: EnvironmentUpdatePayload?,
    override val benchmarkSeconds: Double?
) : PayloadResponse(), Parcelable
