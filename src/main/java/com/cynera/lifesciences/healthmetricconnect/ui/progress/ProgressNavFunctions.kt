/*
 * Registers the three progress charts as a nested navigation graph and draws a row of buttons that
 * move between them. The graph, the buttons and the bottom bar all use routes from
 * ProgressNavItems and BottomNavItem, so a route changed there changes in every place. progress()
 * must be added to the NavHost whose controller reaches ProgressButtons; otherwise navigate()
 * finds no destination and throws.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.cynera.lifesciences.dataclasses.BottomNavItem
import com.cynera.lifesciences.dataclasses.ProgressNavItems

/**
 * Nested graph under the Progress bottom-nav route; it opens on the Vitals chart.
 */
fun NavGraphBuilder.progress() {
    // Navigating to the Progress tab's route lands on Vitals, the start destination.
    navigation(startDestination = ProgressNavItems.Vitals.screenRoute, route = BottomNavItem.Progress.screenRoute) {
        composable(ProgressNavItems.Vitals.screenRoute, content = ComposableSingletons.ProgressNavFunctionsKt.vitals)
        composable(ProgressNavItems.Daily.screenRoute, content = ComposableSingletons.ProgressNavFunctionsKt.daily)
        composable(ProgressNavItems.Weekly.screenRoute, content = ComposableSingletons.ProgressNavFunctionsKt.weekly)
    }
}

/**
 * One button per chart; each opens its destination in the progress graph.
 */
@Composable
fun ProgressButtons(navController: NavHostController, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        // launchSingleTop stops a second tap on the chart already on top from stacking another
        // copy.
        listOf("Vitals" to ProgressNavItems.Vitals, "Daily" to ProgressNavItems.Daily,
            "Weekly" to ProgressNavItems.Weekly).forEach { (label, item) ->
            Button(onClick = { navController.navigate(item.screenRoute) { launchSingleTop = true } }) {
                Text(label)
            }
        }
    }
}
