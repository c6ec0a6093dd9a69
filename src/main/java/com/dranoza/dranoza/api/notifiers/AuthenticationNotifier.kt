/*
 * One injected channel for authentication events: notify emits them from its own main-thread
 * scope, and collect calls the listener for each event within the caller's scope.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.authentication.AuthenticateUserEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class AuthenticationNotifier @Inject constructor() {
    /**
     * With no replay, events sent before collect starts are lost.
     */
    private val _events = MutableSharedFlow<AuthenticateUserEvent>()

    private var mainScope: CoroutineScope = MainScope()

    fun notify(event: AuthenticateUserEvent) = mainScope.launch {
        _events.emit(event)
    }

    fun collect(scope: CoroutineScope, listener: (AuthenticateUserEvent) -> Unit) = scope.launch {
        _events.collect { listener(it) }
    }
}
