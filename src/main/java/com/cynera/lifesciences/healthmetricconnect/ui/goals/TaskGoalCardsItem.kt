/*
 * Renders one lazy-list item: an outer card titled "Your Daily Goals" that holds one inner card
 * per DailyGoals entry, in list order. Each inner card is a row with a colored vertical bar beside
 * a column showing the goal name above its value and unit. The two modifiers passed to the
 * constructor are applied to every inner card and its row, so the caller controls their size and
 * spacing in one place.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.dataclasses.DailyGoals

internal class TaskGoalCardsItem(
    private val goals: List<DailyGoals>,
    private val taskGoalCardModifier: Modifier,
    private val taskGoalCardRowModifier: Modifier,
) {

    /**
     * Builds the whole card tree on each recomposition from the goals list held at construction.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The outer card is inset 10dp on every side and then fills the space that remains.
        Card(
            modifier = Modifier
                .padding(10.dp)
                .then(Modifier.fillMaxSize()),
            backgroundColor = MaterialTheme.colors.surface,
        ) {

            Column {
                Text(
                    text = "Your Daily Goals",
                    modifier = Modifier.padding(start = 10.dp, top = 5.dp, bottom = 10.dp),
                    style = MaterialTheme.typography.h1
                )
                // An empty goals list leaves only the title inside the outer card.
                goals.forEach { goalData: DailyGoals ->
                    val unit = goalData.unit
                    // Sleep goals get a blue marker, all others red
                    val color = when (goalData.goalName) {
                        "Sleep" -> Color.Blue
                        else -> Color.Red
                    }
                    // The same caller-supplied modifier is reused for every inner card, so all
                    // goal cards share one size and spacing.
                    Card(
                        taskGoalCardModifier,
                        backgroundColor = MaterialTheme.colors.background,
                    ) {
                        Row(
                            modifier = taskGoalCardRowModifier,
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // The divider takes the full row height and a 5dp width, inset 5dp top
                            // and bottom, so its length follows the row's height.
                            RoundedDivider(
                                color = color,
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(5.dp)
                                    .padding(top = 5.dp, bottom = 5.dp)
                            )
                            // A fixed 50dp height less 5dp padding on each side leaves 40dp for
                            // the name and value lines.
                            Column(
                                modifier = Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(1f)
                                    .padding(5.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(
                                    goalData.goalName,
                                    style = MaterialTheme.typography.body2
                                )
                                // Value and unit are joined by a space; for example, goal 8 with
                                // unit hours shows "8 hours".
                                Text(
                                    "${goalData.goal} $unit",
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
