package com.cynera.lifesciences.ui.customItems

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GlowLoadingIconDrawLambda(
    val circleSize: Float,
    val colors: ImageBitmap,
    val noneToAll: ColorFilter?
) {
    operator fun invoke(
        contentDrawScope: ContentDrawScope
    ) {
        val drawScope = contentDrawScope
        // Draws the node's own content first, so the rotated image is painted on top of it.
        drawScope.drawContent()
        with(drawScope) {
            with(drawContext) {
                val canvasSize = size
                // save/restore keeps the translate and rotate confined to this image; drawing
                // after it sees the untouched transform.
                canvas.save()
                // Shift right first so the image rotated about the origin stays in view
                transform.translate(circleSize, 0f)
                transform.rotate(90f, Offset.Zero)
                drawImage(
                    image = colors,
                    colorFilter = noneToAll
                )
                canvas.restore()
                // Puts back the size captured before the image was drawn.
                size = canvasSize
            }
        }
    }
}
