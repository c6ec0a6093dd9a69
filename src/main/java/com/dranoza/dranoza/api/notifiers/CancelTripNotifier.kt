/*
 * Relays Result values of any type from notify to all active collectors through a shared flow,
 * using the same pattern as the account-switch notifier.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.api.repositories.Result
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class CancelTripNotifier @Inject constructor() {
  var mainScope = MainScope()
  private val _events = MutableSharedFlow<Result<*>>()

  fun collect(
    coroutineScope: CoroutineScope,
    listener: (Result<*>) -> Unit
  ): Job {
    return coroutineScope.launch {
      _events.collect {
        listener.invoke(it)
      }
    }
  }

  /**
   * The result reaches only collectors subscribed at emit time; later collectors never see it.
   */
  fun notify(event: Result<*>) = mainScope.launch { _events.emit(event) }

  /**
   * The listener runs on mainScope's main dispatcher until the returned Job or mainScope is
   * cancelled.
   */
  fun collect(listener: (Result<*>) -> Unit): Job {
    return mainScope.launch {
      _events.collect {
        listener.invoke(it)
      }
    }
  }
}
