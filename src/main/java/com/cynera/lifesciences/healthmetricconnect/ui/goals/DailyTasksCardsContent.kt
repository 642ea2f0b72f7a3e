/*
 * Lays out the daily task list as a titled column of cards in three fixed sections, pre-workout,
 * then workout, then post-workout, each drawn in list order. Every card uses the same card and row
 * modifiers. Each section's rows get that section's own checked-state holder and the one shared
 * completed callback, so a toggle in any section reports through a single function.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.dataclasses.TaskDayData

/**
 * With all three lists empty, only the title is drawn. The caller owns the three MutableState
 * holders, and this function only passes each one down to the rows of its own section.
 */
@Composable
internal fun DailyTasksCardsContent(
    displayPre: List<TaskDayData>,
    displayWorkout: List<TaskDayData>,
    displayPost: List<TaskDayData>,
    taskGoalCardModifier: Modifier,
    taskGoalCardRowModifier: Modifier,
    displayImageFunc: (TaskDayData) -> Unit,
    view: View,
    preWorkOutsCheckedStateList: MutableState<List<Boolean>>,
    completed: (Boolean, String, String) -> Unit,
    workOutsCheckedStateList: MutableState<List<Boolean>>,
    postWorkOutsCheckedStateList: MutableState<List<Boolean>>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Daily Tasks",
            modifier = Modifier.padding(
                start = 16.dp,
                top = 5.dp,
                bottom = 10.dp
            ),
            style = MaterialTheme.typography.h1,
        )
        // The index restarts at zero for each section. So index 0 here and index 0 in the workout
        // loop refer to different state lists, not to one running count.
        displayPre.forEachIndexed { index, item ->
            Card(
                modifier = taskGoalCardModifier,
                backgroundColor = MaterialTheme.colors.background
            ) {
                // The row builder returns a composable function, and the trailing () calls it at
                // once inside the card. Only pre-workout rows receive displayImageFunc.
                PreWorkOutsRow(
                    taskGoalCardRowModifier = taskGoalCardRowModifier,
                    index = index, task = item,
                    displayImageFunc = displayImageFunc, view = view,
                    state = preWorkOutsCheckedStateList,
                    completed = completed
                )()
            }
        }
        displayWorkout.forEachIndexed { index, item ->
            Card(
                modifier = taskGoalCardModifier,
                backgroundColor = MaterialTheme.colors.background
            ) {
                // Workout rows take the same view, state and callback roles as pre-workout rows
                // but get no image callback.
                WorkOutsRow(
                    taskGoalCardRowModifier = taskGoalCardRowModifier,
                    index = index, task = item,
                    view = view,
                    state = workOutsCheckedStateList,
                    completed = completed
                )()
            }
        }
        displayPost.forEachIndexed { index, item ->
            Card(
                modifier = taskGoalCardModifier,
                backgroundColor = MaterialTheme.colors.background
            ) {
                // Named arguments make the changed order of state and view here harmless.
                PostWorkOutsRow(
                    taskGoalCardRowModifier = taskGoalCardRowModifier,
                    index = index, task = item,
                    state = postWorkOutsCheckedStateList,
                    view = view,
                    completed = completed
                )()
            }
        }
    }
}
