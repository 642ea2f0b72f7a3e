/*
 * Copies two animated State values onto a graphics layer, reading them each time it runs: one
 * scale value for both axes, and opacity into alpha.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class BouncingGraphicsLayerBlock(
    private val scaleFactor: State<Float>,
    private val opacity: State<Float>
) : (GraphicsLayerScope) -> Unit {

    /**
     * Applies the animated scale and opacity to the layer.
     */
    override fun invoke(receiver: GraphicsLayerScope) {
        // Both axes take the same value, so the layer always scales evenly.
        receiver.scaleX = scaleFactor.value
        receiver.scaleY = scaleFactor.value
        receiver.alpha = opacity.value
    }
}
