/*
 * Passes LocationEvent values from notify to listeners registered with collect through one shared
 * flow, with each listener running in the scope its caller supplies.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.locations.LocationEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class LocationNotifier @Inject constructor() {
    var mainScope = MainScope()

    fun collect(scope: CoroutineScope, listener: (LocationEvent) -> Unit) =
        scope.launch {
            _events.collect { listener(it) }
        }

    private val _events: MutableSharedFlow<LocationEvent> =
        MutableSharedFlow()

    /**
     * Returns at once because the emit runs on mainScope, so events sent before any collector
     * starts are dropped.
     */
    fun notify(event: LocationEvent) = mainScope.launch { _events.emit(event) }
}
