/*
 * Previews a sample message in the speech-bubble shape. The text has one bold span, and the clip
 * uses a left-side tip. The modifiers are ordered clip, then background, then padding, so the
 * yellow fill takes the bubble outline and the text is inset inside it.
 */
package com.cynera.lifesciences.healthmetricconnect.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cynera.lifesciences.healthmetricconnect.ui.theme.ConnectTheme

@Preview
@Composable
fun ChatBubbleShape() {
    ConnectTheme {
        Text(
            buildAnnotatedString {
                append("Here is some important text")
                // Only the appended " bold " run gets the bold SpanStyle. Text appended before and
                // after this block keeps the default weight.
                withStyle(
                    SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" bold ")
                }
                append("text.")
            },
            modifier = Modifier
                .clip(SpeechBubbleShape(true))
                .background(Color.Yellow)
                .padding(10.dp)
                .padding(start = 0.dp)
        )
    }
}
