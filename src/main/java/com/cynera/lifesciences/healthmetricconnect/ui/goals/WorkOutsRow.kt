/*
 * Draws one task row inside taskGoalCardRowModifier: a checkbox, then TaskGoalTextDisplay for the
 * task. The checkbox's value is read at index from workOutsCheckedStateList(state). Toggles run a
 * new WorkOutsCheckedChange that holds this row's task, view, completed, state and index.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cynera.lifesciences.dataclasses.TaskDayData

internal class WorkOutsRow(val taskGoalCardRowModifier: Modifier, val index: Int, val task: TaskDayData, val view: View, val state: MutableState<List<Boolean>>, val completed: (Boolean, taskId: String, dateString: String)->Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = taskGoalCardRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The checkbox gets two handlers: onCheckedChange goes to WorkOutsCheckedChange, and
            // the modifier's click runs VibrateAction(view). index must lie inside the list, or
            // get throws during composition.
            Checkbox(
                checked = workOutsCheckedStateList(state).get(index),
                onCheckedChange = WorkOutsCheckedChange(task, view, completed, state, index),
                modifier = Modifier.bouncingClickable(
                    enabled = true,
                    onClick = VibrateAction(view)
                )
            )
            TaskGoalTextDisplay(task)
        }
    }
}
