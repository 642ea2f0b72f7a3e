/*
 * Pop-up options that also remove the target destination and save the state of popped entries.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.navigation.PopUpToBuilder

internal val PopUpToCurrentDestination: PopUpToBuilder.() -> Unit = {
    saveState = true
    inclusive = true
}
