/*
 * Supplies an enter transition for navigation destinations as a function object, so it can be
 * passed wherever a lambda of this shape is expected.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object HomeGraphEnterFade: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is unused; fading alpha from 0 to 1 over 10 ms makes the screen appear almost
        // at once.
        return fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(
                durationMillis = 10
            )
        )
    }
}
