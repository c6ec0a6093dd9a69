/*
 * Relays a fragment-closed signal from notify to the listeners registered through collect. It uses
 * a shared flow with no replay, so only collectors already running when notify emits get the call.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class FragmentClosedNotifier @Inject constructor() {
    var scope: CoroutineScope = MainScope()
    private val _events = MutableSharedFlow<Boolean>()

    /**
     * Cancel the returned Job to stop delivery to this listener.
     */
    fun collect(listener: FragmentClosedNotifierListener): Job {
        return scope.launch {
            _events.collect {
                listener.onFragmentClosed()
            }
        }
    }

    fun notify(): Job {
        return scope.launch {
            _events.emit(true)
        }
    }
}
