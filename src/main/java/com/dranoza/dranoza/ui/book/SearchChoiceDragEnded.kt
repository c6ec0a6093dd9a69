/*
 * When a drag on the sheet ends, clears the dragging flag and launches a coroutine on the given
 * scope that settles the sheet. The settle step reads the dragged height from heightDelegate,
 * converts it to a screen fraction, and asks the choice size controller for a sheet value. It then
 * pushes that value to the sheet state, the stored height and the scroll flag before animating the
 * visible height.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun searchChoiceDragEnded(
    coroutineScope: CoroutineScope,
    isDragging: MutableState<Boolean>,
    screenHeight: Int,
    state: State<SearchChoiceViewState>,
    modalBottomSheetState: CustomModalBottomSheetState,
    animatedHeight: Animatable<Float, AnimationVector1D>,
    animationSpec: TweenSpec<Float>,
    heightDelegate: MutableState<Dp>,
    isScrollableDelegate: MutableState<Boolean>,
    velocity: Float,
) {
    // This runs before the launch, so the flag is already false while the settle animation plays.
    setIsDragging(isDragging, false)
    coroutineScope.launch {
        settleBottomSheetHeight(
            screenHeight,
            state,
            modalBottomSheetState,
            animatedHeight,
            animationSpec,
            velocity,
            heightDelegate,
            isScrollableDelegate,
        )
    }
}

/**
 * Maps the dragged height to a sheet value, applies it and animates to its height, starting
 * with the velocity the drag ended with.
 */
private suspend fun settleBottomSheetHeight(
    screenHeight: Int,
    state: State<SearchChoiceViewState>,
    modalBottomSheetState: CustomModalBottomSheetState,
    animatedHeight: Animatable<Float, AnimationVector1D>,
    animationSpec: TweenSpec<Float>,
    velocity: Float,
    heightDelegate: MutableState<Dp>,
    isScrollableDelegate: MutableState<Boolean>,
) {
    // For example, a dragged height of 600 dp on a screen height of 1000 gives a fraction of 0.6.
    val fraction = getHeight(heightDelegate).value / screenHeight
    val value = state.value.choiceSizeStateController.fromFraction(fraction)
    // The target uses the chosen value's own fraction, not the dragged one, so the sheet ends at
    // that value's height.
    val targetHeight = value.fraction * screenHeight
    modalBottomSheetState.updateState(value)
    setHeight(heightDelegate, Dp(targetHeight))
    setIsScrollable(isScrollableDelegate, state.value.choiceSizeStateController.isFullyExpanded(value))
    // Passing the drag's end velocity as the starting velocity keeps the motion continuous from
    // the finger.
    animatedHeight.animateTo(targetHeight, animationSpec, velocity)
}
