/*
 * Delivers terms-agreement events from notify to listeners collecting in caller-supplied scopes,
 * emitting from a private main-thread scope so a notify call is not tied to the sender's
 * lifecycle.
 */
package com.dranoza.dranoza.api.notifiers

import com.dranoza.dranoza.events.driver.TermsAgreementEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
class TermsAgreementNotifier @Inject constructor() {
    private val mainScope = MainScope()
    private val _events = MutableSharedFlow<TermsAgreementEvent>()

    fun collect(scope: CoroutineScope, listener: (TermsAgreementEvent) -> Unit): Job {
        return scope.launch {
            _events.collect { listener(it) }
        }
    }

    /**
     * Without buffering, the emit coroutine waits until every current collector has taken the
     * event.
     */
    fun notify(event: TermsAgreementEvent): Job {
        return mainScope.launch {
            _events.emit(event)
        }
    }
}
