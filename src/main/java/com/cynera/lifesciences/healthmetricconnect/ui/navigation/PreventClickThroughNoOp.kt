/*
 * A callback that does nothing when invoked, usable wherever a no-argument function is required.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

object PreventClickThroughNoOp: () -> Unit {
    override fun invoke() {}
}
