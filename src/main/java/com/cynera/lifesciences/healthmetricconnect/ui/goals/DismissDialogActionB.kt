/*
 * Like DismissDialogActionA, each invocation simply runs the dismiss callback.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

internal class DismissDialogActionB(
    private val dismissDialog: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        this.dismissDialog()
    }
}
