/*
 * Relays reservation-hold-expired events from notify to each listener registered through collect,
 * both launched in one shared main-thread scope; with no replay, events sent before collecting
 * starts are lost.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.ReservationHoldExpired
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class ReservationHoldExpiredNotifier @Inject constructor() {
    var mainScope: CoroutineScope = MainScope()
    private val _events = MutableSharedFlow<ReservationHoldExpired>()

    /**
     * The returned job runs until cancelled, since a shared flow never completes.
     */
    fun collect(listener: (ReservationHoldExpired) -> Unit): Job {
        return mainScope.launch {
            _events.collect { listener(it) }
        }
    }

    fun notify(event: ReservationHoldExpired): Job {
        return mainScope.launch {
            _events.emit(event)
        }
    }
}
