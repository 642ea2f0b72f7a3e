/*
 * Gives a Boolean Transition its animation spec by returning a default Float spring for every
 * segment.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

object BouncingSpecFirst : @Composable (Transition.Segment<Boolean>) -> SpringSpec<Float> {

    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Float> {
        // The segment is ignored, so both directions use the same spring.
        return spring()
    }
}
