/*
 * Builds, for one daily goal, a composable that draws a thin red vertical bar beside a column
 * showing the goal's name and its target value followed by its unit.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.dataclasses.DailyGoals

/**
 * Returns the drawing as a lambda instead of emitting it, so the caller decides where it runs.
 */
@Composable
internal fun GoalRowContent(
    goals: DailyGoals
): @Composable () -> Unit {
    return {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // fillMaxHeight with a 1.dp width makes the divider a vertical line as tall as the row
            // allows.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp),
                color = Color.Red
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = goals.goalName)
                // Value and unit are joined by one space, so a goal of 10000 with unit steps reads
                // "10000 steps".
                Text(text = "${goals.goal} ${goals.unit}")
            }
        }
    }
}
