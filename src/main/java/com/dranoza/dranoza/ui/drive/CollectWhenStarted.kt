/*
 * Collects drive content states into the fragment only while the owner is at least STARTED;
 * collection is cancelled on stop and begins again on each new start.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectWhenStarted(owner: LifecycleOwner, flow: Flow<DriveContentState>, fragment: DriveFragment) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectDriveFlow(fragment)
    }
}
