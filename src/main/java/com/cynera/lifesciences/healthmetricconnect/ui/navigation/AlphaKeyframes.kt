package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.core.KeyframesSpec

/**
 * Configures a keyframes animation with a total duration of 1000 ms and an alpha value of 0.5 at 500 ms.
 */
object AlphaKeyframes : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {
    /**
     * Sets a 1000 ms duration and a keyframe of 0.5 at 500 ms.
     *
     * @param config The keyframes builder to configure.
     */
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(config) {
            durationMillis = 1000
            // At the 500 ms midpoint alpha is pinned to 0.5; the start and end values come from
            // the animation's own initial and target values.
            0.5f at 500
        }
    }
}
