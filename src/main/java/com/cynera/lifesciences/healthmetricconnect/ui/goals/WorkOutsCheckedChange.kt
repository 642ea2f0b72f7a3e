/*
 * Records a toggle for the task at index. It copies the list read through
 * workOutsCheckedStateList, sets the entry at index to the new value, and stores the copy through
 * setWorkOutsCheckedStateList. It then logs, calls view.vibrate and calls completed with the
 * value, the task id and today's date.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View
import androidx.compose.runtime.MutableState
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.dataclasses.TaskDayData
import java.util.Calendar

internal class WorkOutsCheckedChange(val task: TaskDayData, val view: View, val completed: (Boolean, taskId: String, dateString: String)->Unit, val state: MutableState<List<Boolean>>, val index: Int): (Boolean) -> Unit {
    public override operator fun invoke(checked: Boolean) {
        // A copy is changed so that state gets a new list; an index beyond the list size throws
        // IndexOutOfBoundsException.
        val checkedStates = workOutsCheckedStateList(state).toMutableList().also {
            it[index] = checked
        }
        setWorkOutsCheckedStateList(state, checkedStates)

        Utils.log(Utils.LOG.DEBUG, "workouts", "completed task item "+task.taskId)
        view.vibrate()
        val calendar: Calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // Add 1 because Calendar.MONTH starts at 0
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The month is shifted by one before formatting, so December (Calendar value 11) is
        // written as 12, with no zero padding, in month/day/year order.
        completed(checked, task.taskId, "$month/$day/$year")
    }
}
