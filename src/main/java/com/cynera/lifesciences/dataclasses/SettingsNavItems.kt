/*
 * Sealed set of settings navigation destinations, each carrying its route string.
 */
package com.cynera.lifesciences.dataclasses

sealed class SettingsNavItems(var screenRoute: String) {
    data object Home: SettingsNavItems("homeSettings")



}
