/*
 * Supplies an enter transition with the same shape and values as HomeGraphEnterFade, as a separate
 * object that can be passed as a lambda.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object HomeGraphEnterFade2: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The scope is ignored; fading from alpha 0 over only 10 ms makes the entering screen show
        // up nearly instantly.
        return fadeIn(
            initialAlpha = 0f,
            animationSpec = tween(
                durationMillis = 10
            )
        )
    }
}
