/*
 * Draws a loading placeholder as a lazy list item: the goals list is dimmed inside a card, with a
 * loading animation centred over it. A Box stacks its children, so the faded Column lies beneath
 * the AnimateLoading overlay declared after it. Each goal gets its own card, filled by
 * GoalRowContent.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.dataclasses.DailyGoals
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.AnimateLoading

class HomeGoalsLoadItem(private val goals: List<DailyGoals>)
    : @Composable (LazyItemScope) -> Unit {

    /**
     * Shows the goals faded out with a loading animation on top.
     */
    @Composable
    override fun invoke(receiver: LazyItemScope)  {
        Card(
            modifier = Modifier.padding(16.dp).fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
                contentAlignment= Alignment.Center
            ) {
                // Alpha 0.2 covers the whole column, heading included, so everything behind the
                // loader reads as faded.
                Column(
                    modifier = Modifier
                        .alpha(0.2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Display all the goals in the list
                    Text(
                        text = "Your Daily Goals",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 5.dp,
                            end = 0.dp,
                            bottom = 10.dp
                        ),
                        style = MaterialTheme.typography.h1
                    )
                    // An empty list leaves only the heading under the loader.
                    for (goal in goals) {
                        Card(
                            modifier = Modifier
                                .padding(16.dp)
                                .fillMaxSize(),
                            backgroundColor = MaterialTheme.colors.background
                        ) {
                            // GoalRowContent(goal) yields a composable function, which the
                            // trailing parentheses call here.
                            GoalRowContent(goal)()
                        }
                    }
                }

                // Coming after the Column, this is drawn on top and centred by the Box's
                // contentAlignment.
                AnimateLoading(loadingScreen = true, tag = "HomeProgressView")
            }
        }

    }
}
