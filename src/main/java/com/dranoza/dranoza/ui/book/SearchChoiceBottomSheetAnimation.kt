package com.dranoza.dranoza.ui.book

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

/**
 * Moves the sheet to the fraction held in the view state: updates the sheet state, height and
 * scrollability, then animates the visible height to the new value.
 */
internal suspend fun animateBottomSheetHeight(
    state: State<SearchChoiceViewState>,
    screenHeight: Int,
    modalBottomSheetState: CustomModalBottomSheetState,
    animatedHeight: Animatable<Float, AnimationVector1D>,
    animationSpec: TweenSpec<Float>,
    heightDelegate: MutableState<Dp>,
    isScrollableDelegate: MutableState<Boolean>,
) {
    val bottomSheetFractionValue = state.value.bottomSheetFractionValue
    // Fraction times screen height. For example, 0.5 on a 2000 screen gives 1000, which is then
    // wrapped as Dp.
    val targetHeight = bottomSheetFractionValue.fraction * screenHeight
    modalBottomSheetState.updateState(bottomSheetFractionValue)
    setHeight(heightDelegate, Dp(targetHeight))
    setIsScrollable(
        isScrollableDelegate,
        state.value.choiceSizeStateController.isFullyExpanded(bottomSheetFractionValue),
    )
    // Sheet state, height and scrollability are all set before this suspends, so they already
    // reflect the target while the animation runs.
    animatedHeight.animateTo(targetHeight, animationSpec)
}
