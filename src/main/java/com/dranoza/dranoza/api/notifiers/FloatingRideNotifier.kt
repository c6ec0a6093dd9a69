/*
 * Broadcasts a bare floating-ride signal: notify launches an emit of the shared instance, and each
 * collect call starts a subscriber in mainScope that runs its listener on every later signal.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.trip.FloatingRideEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class FloatingRideNotifier @Inject constructor() {
    /**
     * There is no replay, so signals emitted before any collector subscribes are lost.
     */
    private val _events = MutableSharedFlow<FloatingRideEvent>()

    var mainScope: CoroutineScope = MainScope()

    fun collect(listener: (FloatingRideEvent) -> Unit) = mainScope.launch {
        _events.collect { listener(it) }
    }

    fun notify() = mainScope.launch {
        _events.emit(FloatingRideEvent.INSTANCE)
    }
}
