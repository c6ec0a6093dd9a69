/*
 * Relays vehicle model responses: notify emits each one from a coroutine in mainScope, and collect
 * starts a listener in the caller's scope that receives only responses emitted after it
 * subscribes.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.VehicleModelsResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class VehicleModelsNotifier @Inject constructor() {

    /**
     * With no buffer, each emit suspends until every current collector has taken the value.
     */
    private val _events = MutableSharedFlow<VehicleModelsResponse>()

    var mainScope: CoroutineScope = MainScope()

    fun collect(scope: CoroutineScope, listener: (VehicleModelsResponse) -> Unit) = scope.launch {
        _events.collect { listener(it) }
    }

    fun notify(event: VehicleModelsResponse) = mainScope.launch {
        _events.emit(event)
    }
}
