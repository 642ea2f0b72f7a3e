/*
 * Groups the dark mode, theme color and reminder-state callbacks so they pass as one value.
 */
package com.cynera.lifesciences.dataclasses

import androidx.compose.ui.graphics.Color

data class MainActivityLambdas(
    val setSystemDarkMode: (Boolean) -> Unit,
    val setTheme: (Color) -> Unit,
    val setReminderState: (Boolean) -> Boolean
)
