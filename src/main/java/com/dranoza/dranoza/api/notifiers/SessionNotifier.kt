/*
 * Passes Boolean session events from notify to listeners collecting in a scope the caller
 * supplies; emits run in a private main-thread scope.
 */
package com.dranoza.dranoza.api.notifiers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class SessionNotifier @Inject constructor() {
    private val mainScope = MainScope()
    private val _events = MutableSharedFlow<Boolean>()

    /**
     * Cancelling the caller's scope or the returned job ends the listener; until then it stays
     * active.
     */
    fun collect(scope: CoroutineScope, listener: (Boolean) -> Unit): Job {
        return scope.launch {
            _events.collect { listener(it) }
        }
    }

    fun notify(event: Boolean): Job {
        return mainScope.launch {
            _events.emit(event)
        }
    }
}
