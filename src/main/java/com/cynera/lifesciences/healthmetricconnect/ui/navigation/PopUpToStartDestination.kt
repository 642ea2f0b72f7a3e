/*
 * Pop-up options that remove the start destination too, saving the state of popped entries.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.navigation.PopUpToBuilder

internal val PopUpToStartDestination: PopUpToBuilder.() -> Unit = {
    saveState = true
    inclusive = true
}
