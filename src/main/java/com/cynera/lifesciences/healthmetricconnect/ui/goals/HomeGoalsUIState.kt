/*
 * Models goals-screen state as one closed set of cases: loading, no data, a failure holding its
 * exception, or success with goals and keyed task lists per workout phase.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import com.cynera.lifesciences.dataclasses.DailyGoals
import com.cynera.lifesciences.dataclasses.TaskDayData

sealed class HomeGoalsUIState {
    data object Loading : HomeGoalsUIState() {
        override fun toString(): String = "Loading"
    }

    data object NoData : HomeGoalsUIState() {
        override fun toString(): String = "NoData"

        /**
         * NoData is one shared object, so changing this var changes it for every holder.
         */
        var message = "There's been an issue with communicating to our servers, please try again later"
    }

    data class Error (
        @Suppress("Unused") val exception: Throwable
    ) : HomeGoalsUIState()

    data class Success(
        val goals: List<DailyGoals>,
        val preWorkout: Map<String, List<TaskDayData>>,
        val workout: Map<String, List<TaskDayData>>,
        val postWorkout: Map<String, List<TaskDayData>>
    ) : HomeGoalsUIState()

}
