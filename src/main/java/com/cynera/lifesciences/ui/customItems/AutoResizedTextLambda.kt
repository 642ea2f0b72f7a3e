/*
 * Holds the five arguments for AutoResizedText so the call can be stored or passed as an object
 * and made later through invoke.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

class AutoResizedTextLambda(
    val modifier: Modifier,
    val text: String,
    val style: TextStyle,
    val color: Color,
    val textAlign: TextAlign
) {
    /**
     * Each call composes with the arguments fixed at construction.
     */
    @Composable
    operator fun invoke() = AutoResizedText(modifier, text, style, color, textAlign)
}
