/*
 * Fills a navigation graph builder by registering the home graph, then the goals destinations,
 * then the progress destinations, in that order.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.navigation.NavGraphBuilder
import com.cynera.lifesciences.healthmetricconnect.ui.goals.goals
import com.cynera.lifesciences.healthmetricconnect.ui.progress.progress

object NavigationGraphContent: (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.homeGraph()

        navGraphBuilder.goals()

        navGraphBuilder.progress()
    }
}
