package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Text with the theme's defaults, for the kept Java singletons: Java cannot name Material's Text,
 * whose JVM name carries a hyphen.
 */
@Composable
fun Label(text: String) {
    Text(text)
}
