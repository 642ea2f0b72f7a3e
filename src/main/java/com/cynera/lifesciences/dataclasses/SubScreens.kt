/*
 * Sealed set of sub-screen destinations; each object supplies its navigation route.
 */
package com.cynera.lifesciences.dataclasses

sealed class SubScreens (var screenRoute: String ) {
    data object Home : SubScreens("homePage")
}
