package com.dranoza.dranoza.ui.rewards.history

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

// Requests more items once the last visible item is within five of the end of the list.
suspend fun rewardsHistoryLazyColumnLoadMore(listState: LazyListState, loadMore: () -> Unit) {
    // snapshotFlow emits on every layout change, so loadMore can fire many times while near the
    // end. Callers must tolerate repeated calls.
    snapshotFlow { listState.layoutInfo }.collect {
        val totalItemsCount = it.totalItemsCount
        val visibleItemsInfo = it.visibleItemsInfo
        if (!visibleItemsInfo.isEmpty() && totalItemsCount > 0) {
            // With 30 items, a last visible index of 25 or more triggers a load.
            if ((visibleItemsInfo.lastOrNull()?.index ?: 0) >= totalItemsCount - 5) {
                loadMore.invoke()
            }
        }
    }
}
