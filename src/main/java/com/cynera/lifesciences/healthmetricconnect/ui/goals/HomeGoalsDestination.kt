/*
 * Composable for the home goals navigation destination; it renders HomeGoalsView.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

@Composable
fun HomeGoalsDestination(
    backStackEntry: NavBackStackEntry
) {
    HomeGoalsView()
}
