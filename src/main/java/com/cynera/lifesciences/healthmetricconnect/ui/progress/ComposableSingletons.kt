package com.cynera.lifesciences.healthmetricconnect.ui.progress

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

/**
 * Holds the destination lambdas as vals of an object, so each is built once and the same instance
 * is reused on every composition.
 */
object ComposableSingletons {
    /**
     * Each lambda ignores its NavBackStackEntry. It passes only the bound getViewUrl reference of
     * a Hilt-provided HomeProgressViewViewModel, so the view never holds the view model itself.
     */
    object ProgressNavFunctionsKt {
        //-------------------------------------------------------------------------------------------
        // Jetpack Compose Lambdas
        //-------------------------------------------------------------------------------------------
        /* Lambda-1: Vitals */
        internal val lambda_1 : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressVitalsView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }

        /* Lambda-2: Weekly */
        internal val lambda_2 : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressWeeklyView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }

        /* Lambda-3: Daily */
        internal val lambda_3 : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressDailyView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }
    }

}
