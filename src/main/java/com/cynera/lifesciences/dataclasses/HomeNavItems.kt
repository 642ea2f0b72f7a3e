/*
 * Names home navigation destinations by route string; Home routes to homePage.
 */
package com.cynera.lifesciences.dataclasses

sealed class HomeNavItems(
    var screenRoute: String
) {
    data object Home : HomeNavItems("homePage")
}
