/*
 * Wraps the three-section task cards in one padded, full-size card with the surface color and
 * returns it as a LazyItemScope lambda, so a lazy list can use it as one item's content. Every
 * argument is forwarded unchanged to DailyTasksCardsContent, and nothing is drawn until the list
 * runs the returned lambda.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.dataclasses.TaskDayData

/**
 * Calling this only builds the lambda, which captures the list references passed in at this call.
 */
@Composable
internal fun DailyTasksItemContent(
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
): @Composable LazyItemScope.() -> Unit = {
    Card(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(),
        backgroundColor = MaterialTheme.colors.surface
    ) {
        // The three lists are passed by position in pre, workout, post order. Swapping them would
        // draw tasks with the wrong row kind.
        DailyTasksCardsContent(
            displayPre,
            displayWorkout,
            displayPost,
            taskGoalCardModifier = taskGoalCardModifier,
            taskGoalCardRowModifier = taskGoalCardRowModifier,
            displayImageFunc = displayImageFunc,
            view = view,
            preWorkOutsCheckedStateList = preWorkOutsCheckedStateList,
            completed = completed,
            workOutsCheckedStateList = workOutsCheckedStateList,
            postWorkOutsCheckedStateList = postWorkOutsCheckedStateList
        )
    }
}
