/*
 * Broadcasts LogoutEvent values through a shared flow with no replay. Each collect call starts a
 * collector that sees only events emitted after it subscribes. notify launches the emit in scope,
 * and each returned Job can be cancelled to stop it.
 */
package com.dranoza.dranoza

import com.dranoza.dranoza.events.LogoutEvent

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class LogoutNotifier @Inject constructor() {
  /**
   * Replacing this affects only later launches; earlier jobs stay in the old scope.
   */
  var scope: CoroutineScope = MainScope()

  private val _events = MutableSharedFlow<LogoutEvent>()

  fun collect(listener: LogoutNotifierListener): Job = scope.launch {
    _events.collect { listener.invoke(it) }
  }

  fun notify(event: LogoutEvent): Job = scope.launch {
    _events.emit(event)
  }

  fun collect(listener: (LogoutEvent) -> Unit): Job = scope.launch {
    _events.collect { listener.invoke(it) }
  }
}
