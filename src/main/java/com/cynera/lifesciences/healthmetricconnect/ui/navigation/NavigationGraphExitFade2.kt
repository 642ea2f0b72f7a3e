/*
 * Supplies an exit transition with the same shape and values as NavigationGraphExitFade, kept as
 * its own object for lambda use.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object NavigationGraphExitFade2: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is unused; a 10 ms fade to full transparency removes the screen almost at
        // once.
        return fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(
                durationMillis = 10
            )
        )
    }
}
