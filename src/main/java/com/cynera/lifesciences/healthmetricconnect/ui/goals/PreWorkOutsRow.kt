/*
 * Draws one task row: a checkbox, then TaskGoalTextDisplay, which receives displayImageFunc. The
 * checkbox's value is read at index from preWorkOutsCheckedStateList(state). Toggles go to a
 * TaskCheckedChange built from task, completed, state and index, and that handler is not given
 * view.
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

internal class PreWorkOutsRow(val taskGoalCardRowModifier: Modifier, val index: Int, val task: TaskDayData, val displayImageFunc: (TaskDayData)->Unit, val view: View, val state: MutableState<List<Boolean>>, val completed: (Boolean, taskId: String, dateString: String)->Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = taskGoalCardRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // index must be inside the list's range, or get throws during composition.
            Checkbox(
                checked = preWorkOutsCheckedStateList(state).get(index),
                onCheckedChange = TaskCheckedChange(task, completed, state, index),

                modifier = Modifier.bouncingClickable(enabled = true, onClick = VibrateAction(view))
            )
            TaskGoalTextDisplay(
                task,
                function = displayImageFunc
            )
        }
    }
}
