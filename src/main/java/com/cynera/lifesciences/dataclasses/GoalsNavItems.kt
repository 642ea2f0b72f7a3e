/*
 * Maps each sealed destination object to a fixed route string.
 */
package com.cynera.lifesciences.dataclasses

sealed class GoalsNavItems(var screenRoute: String) {
    data object Home : GoalsNavItems("homeGoals")
}
