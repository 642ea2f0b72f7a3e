/*
 * Holds an optional step count, water Volume and calorie Energy together.
 */
package com.cynera.lifesciences.dataclasses

import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Volume

data class HealthConnectData(
    var steps: Long?,
    var water: Volume?,
    var calories: Energy?
)
