/*
 * Injectable pass-through that adds and removes observers on the process-wide lifecycle. It keeps
 * no state, so callers must remove what they add.
 */
package com.dranoza.dranoza.helpers

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import javax.inject.Inject

class ProcessLifeCycleHelper @Inject constructor() {
    fun addObserver(observer: LifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    fun removeObserver(observer: LifecycleObserver) {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
    }
}
