/*
 * Delivers RefreshTokenEvent values to listeners on mainScope through a shared flow, and
 * separately passes refresh requests straight to a single replaceable callback.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.authentication.RefreshTokenEvent
import com.dranoza.dranoza.events.authentication.RefreshTokenRequest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class RefreshTokenNotifier @Inject constructor() {
    /**
     * Holds only one handler at a time, so setting it replaces the previous one.
     */
    var refreshListener: ((RefreshTokenRequest) -> Boolean)? = null

    var mainScope = MainScope()

    fun collect(listener: (RefreshTokenEvent) -> Unit) =
        mainScope.launch {
            _events.collect { listener(it) }
        }

    private val _events: MutableSharedFlow<RefreshTokenEvent> =
        MutableSharedFlow()

    fun notify(event: RefreshTokenEvent) = mainScope.launch { _events.emit(event) }

    /**
     * Runs the handler synchronously on the caller's thread, and does nothing when no handler is
     * set.
     */
    fun refreshToken(refreshRequest: RefreshTokenRequest) {
        refreshListener?.invoke(refreshRequest)
    }
}
