package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import com.cynera.lifesciences.dataclasses.BottomNavItem
import java.util.Arrays

/**
 * Builds the content for the bottom navigation bar by rendering a BottomNavigationItem for each screen.
 *
 * Each item displays the screen's icon and label, indicates whether it matches the current navigation
 * route, and invokes the provided callback when clicked. An item is considered enabled when at least one
 * of its sub-screen routes differs from the current route.
 *
 * @param screens List of bottom navigation items to render.
 * @param currentRoute The current navigation destination used to determine selection and enabled state.
 * @param onClickFunction Callback invoked with the selected BottomNavItem.
 */
@Composable
fun RowScope.BottomNavBarContent(
    screens: List<BottomNavItem>,
    currentRoute: NavDestination?,
    onClickFunction: (BottomNavItem) -> Unit
) {
    // An item is selected when any sub-screen equals the current route, and enabled when any
    // sub-screen differs from it. With subScreens [a] on route a, the tab is selected but
    // disabled; with [a, b] on route a, it stays enabled. An empty subScreens array leaves the
    // item unselected and disabled.
    screens.forEach { screen ->
        BottomNavigationItem(
            selected = Arrays.stream(screen.subScreens)
                .anyMatch { subScreen -> subScreen == currentRoute?.route },
            onClick = { onClickFunction.invoke(screen) },
            icon = { Icon(screen.icon, screen.title) },
            enabled = Arrays.stream(screen.subScreens)
                .anyMatch { subScreen -> subScreen != currentRoute?.route },
            label = { Text(text = screen.title, fontSize = 9.sp) },
            alwaysShowLabel = true,
            selectedContentColor = MaterialTheme.colors.primary,
            unselectedContentColor = MaterialTheme.colors.primaryVariant,
        )
    }
}
