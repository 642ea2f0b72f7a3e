/*
 * Returns a default Float spring for every segment of a Boolean Transition, just as
 * BouncingSpecFirst does, so the two give identical motion.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

object BouncingSpecSecond : @Composable (Transition.Segment<Boolean>) -> SpringSpec<Float> {

    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): SpringSpec<Float> {
        return spring()
    }
}
