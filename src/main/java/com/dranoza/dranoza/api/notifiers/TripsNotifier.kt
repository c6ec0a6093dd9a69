/*
 * Relays trip events from notify, which emits in mainScope, to listeners registered with collect,
 * each running in the caller's scope until that scope or the returned Job is cancelled.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.trip.TripsEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class TripsNotifier @Inject constructor() {
    /**
     * Events emitted while no collector is active are dropped, because nothing is replayed.
     */
    private val _events = MutableSharedFlow<TripsEvent>()

    var mainScope: CoroutineScope = MainScope()

    fun collect(scope: CoroutineScope, listener: (TripsEvent) -> Unit) = scope.launch {
        _events.collect { listener(it) }
    }

    fun notify(event: TripsEvent) = mainScope.launch {
        _events.emit(event)
    }
}
