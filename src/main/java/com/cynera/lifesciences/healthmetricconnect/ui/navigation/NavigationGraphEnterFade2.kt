/*
 * Supplies an enter transition with the same shape and values as NavigationGraphEnterFade, kept as
 * its own object for use as a lambda.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object NavigationGraphEnterFade2: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is unused; fading in from full transparency over 10 ms gives an almost
        // immediate appearance.
        return fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(
                durationMillis = 10
            )
        )
    }
}
