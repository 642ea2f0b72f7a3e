/*
 * Supplies an exit transition for the navigation graph as a function object that can be passed as
 * a lambda of this type.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object NavigationGraphExitFade: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // The scope is ignored; fading to alpha 0 within 10 ms hides the outgoing screen with
        // barely any animation.
        return fadeOut(
            targetAlpha = 0f,
            animationSpec = tween(
                durationMillis = 10
            )
        )
    }
}
