/*
 * Relays PaymentResponse events from notify to listeners registered with collect, launching both
 * in scope. The shared flow has no replay, so events emitted before a listener subscribes are not
 * delivered to it.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.dranoza.api.repositories.adyen.PaymentResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class AdyenNotifier @Inject constructor() {

    private val _events = MutableSharedFlow<PaymentResponse>()

    fun collect(listener: (PaymentResponse) -> Unit) = scope.launch {
        _events.collect {
            listener(it)
        }
    }

    fun notify(event: PaymentResponse) = scope.launch {
        _events.emit(event)
    }

    /**
     * Reassignable, and each launch uses the scope current at call time.
     */
    var scope = MainScope()
}
