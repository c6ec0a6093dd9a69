package com.dranoza.dranoza.ui.drive

import java.time.Duration
import kotlinx.coroutines.time.delay

/** Waits for [duration], then refreshes the trip data. */
private data class UpdateTripDataDelay(
    val viewModel: DriveViewModel,
    val duration: Duration
) {
    suspend operator fun invoke() {
        // If the caller is cancelled during the wait, the refresh never runs.
        delay(duration)
        viewModel.updateTripData(true)
    }
}
