/*
 * Broadcasts account-switch events from notify to every active collector through a shared flow,
 * running listeners either in the notifier's own main scope or in a scope the caller supplies.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.AccountSwitchedEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class AccountSwitchedNotifier @Inject constructor() {
  var mainScope = MainScope()
  /**
   * With no replay, a collector misses events emitted before it subscribes, and emit suspends
   * until current collectors take the event.
   */
  private val _events = MutableSharedFlow<AccountSwitchedEvent>()

  /**
   * Collection stops when the given scope or the returned Job is cancelled.
   */
  fun collect(
    coroutineScope: CoroutineScope,
    listener: (AccountSwitchedEvent) -> Unit
  ): Job {
    return coroutineScope.launch {
      _events.collect {
        listener.invoke(it)
      }
    }
  }

  /**
   * Launching in mainScope lets callers fire without suspending; reassigning mainScope affects
   * only later calls.
   */
  fun notify(accountId: String) = mainScope.launch { _events.emit(AccountSwitchedEvent(accountId)) }

  fun collect(listener: (AccountSwitchedEvent) -> Unit): Job {
    return mainScope.launch {
      _events.collect {
        listener.invoke(it)
      }
    }
  }
}
