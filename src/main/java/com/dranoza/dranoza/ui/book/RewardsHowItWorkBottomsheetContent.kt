/*
 * Lays out the rewards how-it-works bottom sheet inside a full-size box. It passes the view state
 * through unchanged, sends the sheet's close action to the continue callback and sends its link
 * clicks, with their URL, to the learn-more callback.
 */
package com.dranoza.dranoza.ui.book

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dranoza.dranoza.ui.rewards.RewardHowItWorkBottomSheet
import com.dranoza.dranoza.ui.rewards.RewardsHowItWorksViewState

@Composable
fun RewardsHowItWorkBottomSheetContent(
    state: RewardsHowItWorksViewState,
    onClickContinue: () -> Unit,
    onClickLearnMore: (url: String) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The box aligns children top-start, but this child overrides that with bottom-center, so
        // the sheet sits at the bottom at its own wrapped height.
        RewardHowItWorkBottomSheet(
            onLinkClick = onClickLearnMore,
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            onCloseListener = onClickContinue,
            state = state
        )
    }
}
