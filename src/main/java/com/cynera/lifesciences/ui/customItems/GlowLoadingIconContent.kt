/*
 * Draws a blurred, filled circle with a two-colour linear gradient, centred in a square box of
 * boxSize dp. The gradient's alpha comes from the noneToAll state. That state is read inside the
 * Canvas draw block, so a change in its value redraws the circle. The colors list must hold at
 * least two entries, and only the first two are used.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class GlowLoadingIconContent(
    val boxSize: Float,
    val circleSize: Float,
    val colors: List<Color>,
    val noneToAll: State<Float>
) {
    @Composable
    operator fun invoke() {
        // Both sizes are in dp, so boxSize 40 with circleSize 30 leaves 5 dp of space on each
        // side.
        Box(
            modifier = Modifier.size(boxSize.dp),
            contentAlignment = Alignment.Center,
        ) {
            Canvas(
                modifier = Modifier
                    .size(circleSize.dp)
                    .padding(
                        top = 5.dp
                    )
                    .blur(radius = 10.dp)
            ) {
                // The circle uses the full circleSize rather than the padded canvas size, so the
                // top padding only moves it 5 dp down.
                val circleSizePx = circleSize.dp.toPx()
                val size = Size(circleSizePx, circleSizePx)
                // Color.copy takes alpha as its first argument, so a noneToAll value of 0.5 draws
                // both colours at half opacity.
                val gradientColors = arrayOf(
                    colors[0].copy(noneToAll.value),
                    colors[1].copy(noneToAll.value)
                )
                drawArc(
                    brush = Brush.linearGradient(gradientColors.toList()),
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = true,
                    size = size
                )
            }
        }
    }
}
