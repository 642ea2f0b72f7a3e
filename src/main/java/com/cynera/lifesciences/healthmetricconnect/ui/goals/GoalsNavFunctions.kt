/*
 * Adds the Goals section to the navigation graph as a nested graph under the Goals bottom-nav
 * route, whose single destination shows HomeGoalsView.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.cynera.lifesciences.dataclasses.BottomNavItem
import com.cynera.lifesciences.dataclasses.GoalsNavItems

fun NavGraphBuilder.goals() {
    // The nested graph's route is the bottom-nav Goals route, so navigating to that tab opens
    // GoalsNavItems.Home as the start destination.
    navigation(startDestination = GoalsNavItems.Home.screenRoute, route = BottomNavItem.Goals.screenRoute) {
        // All four transitions are 10 ms fades, so moving forward or back to this screen looks
        // almost instant and the same either way.
        composable(GoalsNavItems.Home.screenRoute,
            enterTransition = {
                fadeIn(
                    animationSpec = tween(
                        10
                    )
                )
            },
            exitTransition = {
                fadeOut(
                    animationSpec = tween(
                        10
                    )
                )
            },
            popEnterTransition = {
                fadeIn(
                    animationSpec = tween(10)
                )
            },
            popExitTransition = {
                fadeOut(
                    animationSpec = tween(10)
                )
            }) {
            HomeGoalsView()
        }
    }
}
