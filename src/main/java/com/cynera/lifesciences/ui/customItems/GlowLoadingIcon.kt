/*
 * Runs an endless alpha animation from 0 to 1, timed by AlphaKeyframes. It passes this animation
 * to GlowLoadingIconContent, together with the values 100 and 60 and a blue and purple color list.
 */
package com.cynera.lifesciences.ui.customItems

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.AlphaKeyframes
import com.cynera.lifesciences.healthmetricconnect.ui.theme.blue
import com.cynera.lifesciences.healthmetricconnect.ui.theme.purple

/**
 * The loading indicator: a blurred disc whose alpha pulses between none and all.
 */
@Composable
fun GlowLoadingIcon() {
    val transition = rememberInfiniteTransition(label = "GlowLoadingIcon")
    // Reverse plays the keyframes backward on every other run, so alpha falls back smoothly
    // instead of jumping to 0.
    val noneToAll = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(keyframes(AlphaKeyframes), RepeatMode.Reverse),
        label = "GlowLoadingIconAlpha"
    )
    GlowLoadingIconContent(100f, 60f, listOf(blue, purple), noneToAll)()
}
