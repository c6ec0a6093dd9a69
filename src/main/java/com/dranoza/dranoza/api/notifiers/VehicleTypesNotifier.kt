package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.VehicleTypesResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * A Notifier that provides a Flow that other classes can subscribe to, and emit VehicleTypeResponse
 * events.
 */
@Singleton
class VehicleTypesNotifier @Inject constructor() {
    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * lost, and emit waits for every current collector.
     */
    private val _events = MutableSharedFlow<VehicleTypesResponse>()

    // Allow a different scope to be set
    var mainScope: CoroutineScope = MainScope()

    /**
     * Collects this notifier's VehicleTypesResponse Flow, using the passed listener function. Returns the
     * Coroutine Job of the collection operation
     */
    fun collect(scope: CoroutineScope, listener: (VehicleTypesResponse) -> Unit): Job {
        return scope.launch {
            _events.collect {
                listener(it)
            }
        }
    }

    fun notify(event: VehicleTypesResponse): Job {
        // Emitting inside mainScope means the caller never suspends; the returned Job completes
        // once all collectors have taken the event.
        return mainScope.launch {
            _events.emit(event)
        }
    }
}
