/*
 * Each layout that overflows the width writes a smaller size into state, which recomposes and lays
 * the text out again. The first layout that fits sets a flag that lets drawing through. softWrap
 * is off, so width overflow is the only test.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isUnspecified

/**
 * One line of text whose font shrinks by 5% a step until the text fits the width; it is drawn only
 * once it fits.
 */
@Composable
fun AutoResizedText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MaterialTheme.typography.body1,
    color: Color = style.color,
    textAlign: TextAlign = TextAlign.Center
) {
    // Both values are keyed on style alone: a new style starts over at full size, but new text
    // keeps the current size and fits flag.
    var resizedStyle by remember(style) { mutableStateOf(style) }
    var fits by remember(style) { mutableStateOf(false) }
    val defaultFontSize = MaterialTheme.typography.body1.fontSize
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        color = color,
        textAlign = textAlign,
        softWrap = false,
        style = resizedStyle,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                val size = if (resizedStyle.fontSize.isUnspecified) defaultFontSize else resizedStyle.fontSize
                // Sizes go 20sp, 19sp, 18.05sp and so on; there is no minimum.
                resizedStyle = resizedStyle.copy(fontSize = size * 0.95f)
            } else {
                fits = true
            }
        }
    )
}
