/*
 * Passes each Int from the flow to DriveFragment.handleTimer, but only while the owner's lifecycle
 * is at least STARTED.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * collect timer
 */
private class TimerWhenStartedCollector(
    private val owner: LifecycleOwner,
    private val flow: Flow<Int>,
    private val fragment: DriveFragment,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle starts a new collection each time the owner reaches STARTED and
        // cancels it when the owner drops below STARTED, so invoke returns only once the owner is
        // destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { fragment.handleTimer(it) }
        }
    }
}
