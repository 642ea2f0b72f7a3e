/*
 * Shows the fixed label "Confirm". The RowScope receiver means it can only be called inside a Row.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ConfirmText() {
    Text("Confirm")
}
