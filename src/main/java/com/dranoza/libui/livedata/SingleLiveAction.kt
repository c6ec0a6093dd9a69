/*
 * A Unit LiveData that delivers each call() at most once: call() raises a shared pending flag and
 * emits, and each observer wrapper runs only if it clears that flag, so a value replayed on
 * resubscription is dropped.
 */
package com.dranoza.libui.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveAction : MutableLiveData<Unit>() {
    val pending = AtomicBoolean(false)

    /**
     * Triggers the action by emitting Unit as the value.
     */
    @MainThread
    fun call() {
        pending.set(true)
        value = Unit
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) {

        // Observe the internal MutableLiveData
        super.observe(owner,{
            // compareAndSet clears the flag atomically, so with several observers only the first
            // one notified runs and the rest see false.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    fun observe(owner: LifecycleOwner, body: () -> Unit) {
        super.observe(owner, {
            if (pending.compareAndSet(true, false)) {
                body()
            }
        })
    }
}
