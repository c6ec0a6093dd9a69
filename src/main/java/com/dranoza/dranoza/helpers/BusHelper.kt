package com.dranoza.dranoza.helpers

import android.os.Handler
import android.os.Looper

import com.squareup.otto.Bus

import javax.inject.Inject

/**
 * Class that provides extra function to deliver event on main thread when used with Android ui
 */
class BusHelper @Inject constructor(private val bus: Bus) {
    /**
     * Posts an Event on main thread
     *
     * @param event the event to post
     */
    fun postOnMainThread(event: Any) {
        // Always queued, even when called on the main thread, so delivery happens after the caller
        // returns. Posts from one thread keep their order.
        Handler(Looper.getMainLooper()).post {
            bus.post(event)
        }
    }
}
