/*
 * A callback that takes TaskDayData and does nothing with it, whatever day it gets.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import com.cynera.lifesciences.dataclasses.TaskDayData

object TaskGoalTextDisplayCallback : (TaskDayData) -> Unit {
    override fun invoke(taskDay: TaskDayData) {
        // Intentionally does nothing
    }

}
