package com.dranoza.dranoza.ui.rewards

import kotlinx.coroutines.delay

internal suspend fun rewardsCardTooltipDismissDelay(onTooltipDismiss: () -> Unit) {
    // dismiss the tooltip after 10 seconds
    delay(10000L)
    // Not reached if the coroutine is cancelled during the delay.
    onTooltipDismiss()
}
