/*
 * Holds three composable navigation-destination bodies, each getting a HomeProgressViewViewModel
 * through Hilt and passing its getViewUrl function to the vitals, weekly or daily progress view.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

object ComposableSingletons {
    /**
     * Each lambda ignores its NavBackStackEntry argument and resolves the view model with
     * hiltViewModel from the current ViewModel store owner, so each view receives only a bound
     * getViewUrl reference.
     */
    object ProgressNavFunctionsKt {
        //-------------------------------------------------------------------------------------------
        // Jetpack Compose Lambdas
        //-------------------------------------------------------------------------------------------
        internal val vitals : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressVitalsView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }

        /**
         * The trailing Unit matches the declared Unit return type.
         */
        internal val weekly : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressWeeklyView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }

        /**
         * Differs from weekly only in the view it renders.
         */
        internal val daily : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
            { _ ->
                HomeProgressDailyView(
                    hiltViewModel<HomeProgressViewViewModel>()::getViewUrl
                )
                Unit
            }
    }

}
