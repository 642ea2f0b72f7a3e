/*
 * Handles a task row's checkbox change. It stores the new value at its index in the shared
 * checked-state list, logs the task id, then passes the value, task id and today's date to
 * completed.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.runtime.MutableState
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.dataclasses.TaskDayData
import java.util.Calendar

internal class TaskCheckedChange(
    private val task: TaskDayData,
    private val completed: (Boolean, String, String) -> Unit,
    private val checkedState: MutableState<List<Boolean>>,
    private val index: Int
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        // Assigning a fresh copy instead of mutating in place lets Compose see a changed state
        // value; index must be within the list.
        checkedState.value = checkedState.value.toMutableList().also {
            it[index] = isChecked
        }

        Utils.log(Utils.LOG.DEBUG, "workouts", "completed task item ${task.taskId}")

        // Completion date formatted as M/D/YYYY
        val cal: Calendar = Calendar.getInstance()
        val year: Int = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val month: Int = cal.get(Calendar.MONTH) + 1
        val day: Int = cal.get(Calendar.DAY_OF_MONTH)
        completed(isChecked, task.taskId, "$month/$day/$year")
    }
}
