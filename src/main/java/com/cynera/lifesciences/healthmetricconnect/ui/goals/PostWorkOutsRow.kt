/*
 * Draws one task row inside taskGoalCardRowModifier: a checkbox, then TaskGoalTextDisplay for the
 * task. The checkbox's value is read at index from postWorkOutsCheckedStateList(state). Each
 * toggle runs a new PostWorkOutsCheckedChange built from this row's task, view, completed, state
 * and index.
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

internal class PostWorkOutsRow(val taskGoalCardRowModifier: Modifier, val index: Int, val task: TaskDayData, val state: MutableState<List<Boolean>>, val view: View, val completed: (Boolean, taskId: String, dateString: String)->Unit) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = taskGoalCardRowModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // index must fall inside the list returned for state, or get throws while the row is
            // being composed.
            Checkbox(
                checked = postWorkOutsCheckedStateList(state).get(index),
                onCheckedChange = PostWorkOutsCheckedChange(task, view, completed, state, index),
            )
            TaskGoalTextDisplay(task)
        }
    }
}
