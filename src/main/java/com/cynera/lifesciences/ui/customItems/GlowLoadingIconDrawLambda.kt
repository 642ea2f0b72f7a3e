/*
 * Draw callback that first draws the node's own content and then draws the image over it, rotated
 * 90 degrees and shifted by translateX. Saving and restoring the canvas keeps the transform from
 * reaching later drawing.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class GlowLoadingIconDrawLambda(
    val translateX: Float,
    val image: ImageBitmap,
    val colorFilter: ColorFilter?
) {
    operator fun invoke(
        contentDrawScope: ContentDrawScope
    ) {
        contentDrawScope.drawContent()
        with(contentDrawScope) {
            with(drawContext) {
                val canvasSize = size
                canvas.save()
                // Shift right first so the image rotated about the origin stays in view
                transform.translate(translateX, 0f)
                // In y-down coordinates this maps a point (x, y) to (-y, x), so an image of height
                // h spans x from -h to 0, and translateX = h brings it back to 0 to h.
                transform.rotate(90f, Offset.Zero)
                drawImage(
                    image = image,
                    colorFilter = colorFilter
                )
                canvas.restore()
                // The drawing size captured before the transforms is written back here.
                size = canvasSize
            }
        }
    }
}
