/*
 * Builds a rounded-rectangle bubble with a small triangular tip as one Compose Shape outline. The
 * tip sits on the left or right side, chosen by the constructor flag. Both Dp sizes are turned
 * into pixels with the given density each time an outline is made, so the shape scales with screen
 * density. The rectangle always stops tipSize short of the bottom, which leaves that strip empty.
 */
package com.cynera.lifesciences.healthmetricconnect.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class SpeechBubbleShape(
    private val left: Boolean = true,
    private val cornerRadius: Dp = 15.dp,
    private val tipSize: Dp = 15.dp
) : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // At density 2, the default 15dp becomes 30px for both the tip and the corner radius.
        val tipSizePx = density.run { tipSize.toPx() }
        val cornerRadiusPx = density.run { cornerRadius.toPx() }
        val path = Path().apply {
            // For the left variant, the rectangle starts at x = tipSizePx, which leaves a strip on
            // the left for the tip.
            if (left) {
                addRoundRect(
                    RoundRect(
                        left = tipSizePx,
                        top = 0f,
                        right = size.width,
                        bottom = size.height - tipSizePx,
                        topLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        bottomLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        topRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        bottomRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                    )
                )
                // With r = t = 30px, the tip triangle runs through (0,30), (60,60) and (30,30).
                // Its top edge lies on the line y = r.
                moveTo(0f, cornerRadiusPx)
                lineTo(cornerRadiusPx + tipSizePx, cornerRadiusPx + tipSizePx)
                lineTo(cornerRadiusPx, cornerRadiusPx)
            } else {
                // For the right variant, the rectangle ends tipSizePx before the right edge.
                addRoundRect(
                    RoundRect(
                        left = 0f,
                        top = 0f,
                        right = size.width - tipSizePx,
                        bottom = size.height - tipSizePx,
                        topLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        bottomLeftCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        topRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
                        bottomRightCornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                    )
                )
                // With width 200 and r = t = 30, the tip runs through (200,30), (170,30) and
                // (170,45). Its vertical side lies on the rectangle's right edge at x = 170.
                moveTo(size.width, cornerRadiusPx)
                lineTo(size.width - tipSizePx, cornerRadiusPx)
                lineTo(size.width - tipSizePx, cornerRadiusPx + tipSizePx / 2)
            }
            // close() ends only the last contour, which is the tip triangle. The rounded rectangle
            // added earlier is already its own closed contour.
            close()
        }
        // Generic is used because the path is a mix of a rounded rectangle and a triangle, not one
        // plain rect or round rect.
        return Outline.Generic(path)
    }
}
