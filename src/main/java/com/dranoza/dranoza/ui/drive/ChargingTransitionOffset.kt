/*
 * Gives a Compose transition the spec it uses to animate a Dp offset from one charging state to
 * the next.
 */
package com.dranoza.dranoza.ui.drive

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private object ChargingTransitionOffset {
    /**
     * Each call builds a 500 ms tween with FastOutSlowInEasing, so the offset moves quickly and
     * then settles.
     */
    @Composable
    operator fun invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<Dp> =
        tween(500, easing = FastOutSlowInEasing)
}
