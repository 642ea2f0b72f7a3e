package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * One no-op handler shared by every use; the click is consumed and nothing else happens.
 */
private val PreventClickThroughOnClick = { }

// Consumes clicks so they do not reach the UI underneath
fun Modifier.preventClickThrough(): Modifier = composed {
    // Create a remembered MutableInteractionSource
    val interactionSource = remember { MutableInteractionSource() }
    // Indication is null, so tapping the blocking layer shows no ripple.
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = PreventClickThroughOnClick
    )
}
