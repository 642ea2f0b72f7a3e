package com.cynera.lifesciences.dataclasses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The bottom bar's tabs. Each route is a nested graph's route, and subScreens are the routes of
 * the screens inside it, which mark the tab as selected.
 */
sealed class BottomNavItem(
    var title: String,
    var icon: ImageVector,
    var screenRoute: String,
    var subScreens: Array<String>
) {
    data object Home : BottomNavItem("Home", Icons.Filled.Home, "home",
        arrayOf(HomeNavItems.Home.screenRoute))

    data object Goals : BottomNavItem("Goals", Icons.Filled.CheckCircle, "goals",
        arrayOf(GoalsNavItems.Home.screenRoute))

    data object Progress : BottomNavItem("Progress", Icons.Filled.DateRange, "progress",
        arrayOf(ProgressNavItems.Vitals.screenRoute, ProgressNavItems.Daily.screenRoute,
            ProgressNavItems.Weekly.screenRoute))
}
