/*
 * Draws a card for a lazy list item that, for now, holds only the daily-tasks heading inside a
 * Column. The LazyItemScope receiver means it can only be called from a lazy list item.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.DailyTasksCard() {
    Card(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize()
    ) {
        Column {
            DailyTasksTitle()
        }
    }
}
