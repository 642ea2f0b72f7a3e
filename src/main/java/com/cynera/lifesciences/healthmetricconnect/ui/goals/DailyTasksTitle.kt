/*
 * Shows the "Daily Tasks" heading in the theme's h1 style. It has uneven padding: 16dp start, 5dp
 * top, 10dp bottom, no end inset.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DailyTasksTitle() {
    Text(
        text = "Daily Tasks",
        modifier = Modifier.padding(
            start = 16.dp,
            top = 5.dp,
            end = 0.dp,
            bottom = 10.dp
        ),
        style = MaterialTheme.typography.h1
    )
}
