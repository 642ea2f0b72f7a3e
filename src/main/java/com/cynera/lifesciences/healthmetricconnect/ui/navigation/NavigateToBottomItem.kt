/*
 * Fills in the navigation options for a bottom-bar item click. It logs the click, then pops the
 * back stack up to and including the current destination, or the graph's start destination when
 * none is known. The popped state is saved in both cases. The caller performs the navigation
 * itself; the item is used only for logging.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.dataclasses.BottomNavItem

class NavigateToBottomItem(
    private val tag: String,
    private val item: BottomNavItem,
    private val currentRoute: NavDestination?,
    private val bottomNavController: NavHostController,
): (NavOptionsBuilder) -> Unit {
    override fun invoke(navigate: NavOptionsBuilder) {
        Utils.log(Utils.LOG.DEBUG, "$tag-NavGraph", "Clicked on Screen route of ${item.screenRoute}")
        // A null current route, for example before any destination is shown, falls back to the
        // start destination so the back stack is still cleared.
        if (currentRoute != null) {
            Utils.log(Utils.LOG.DEBUG, "$tag-NavGraph", "Pop up current destination")
            navigate.popUpTo(currentRoute.id, PopUpToCurrentDestination)
        } else {
            // Reads the start destination from the controller's current graph, so that graph must
            // already be set when this runs.
            navigate.popUpTo(bottomNavController.graph.findStartDestination().id,
                PopUpToStartDestination)
        }
    }
}
