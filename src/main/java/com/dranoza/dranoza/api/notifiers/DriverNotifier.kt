/*
 * Broadcasts DriverResult values from any caller to every active collector through one shared
 * flow: notify launches the emit on mainScope, and each collect starts a coroutine that passes
 * every value to its listener.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.api.repositories.DriverResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class DriverNotifier @Inject constructor() {
    var mainScope = MainScope()

    fun collect(scope: CoroutineScope, listener: (DriverResult) -> Unit) =
        scope.launch {
            _events.collect { listener(it) }
        }

    /**
     * Collects on mainScope until the returned Job or mainScope is cancelled.
     */
    fun collect(listener: (DriverResult) -> Unit) =
        mainScope.launch {
            _events.collect { listener(it) }
        }

    /**
     * With no replay or buffer, a value emitted while nobody collects is dropped.
     */
    private val _events: MutableSharedFlow<DriverResult> =
        MutableSharedFlow()

    fun notify(event: DriverResult) = mainScope.launch { _events.emit(event) }
}
