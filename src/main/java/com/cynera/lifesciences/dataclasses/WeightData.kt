/*
 * Groups a Health Connect Mass reading with its id, timestamp and optional source app info.
 */
package com.cynera.lifesciences.dataclasses

import androidx.health.connect.client.units.Mass
import java.time.ZonedDateTime

data class WeightData(
    val weight: Mass,
    val id:String,
    val time: ZonedDateTime,
    val sourceAppInfo:HealthConnectAppInfo?
)
