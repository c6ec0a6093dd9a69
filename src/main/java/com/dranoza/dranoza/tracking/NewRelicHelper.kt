/*
 * Wraps the New Relic agent's static calls. Custom events are recorded and then logged at debug
 * level. The customer ID is set, or removed, as both a session attribute and the user ID.
 */
package com.dranoza.dranoza.tracking

import android.util.Log
import com.newrelic.agent.android.NewRelic
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewRelicHelper @Inject constructor() {

    fun recordCustomEvent(eventType: String, eventName: String, customAttributes: Map<String, Any>) {
        NewRelic.recordCustomEvent(eventType, eventName, customAttributes)
        Log.d(NEW_RELIC_TAG, "tagging $eventType: $eventName $customAttributes")
    }

    fun setCustomerIdIfAvailable(sessionManager: SessionManager) {
        // The ID is set only while the auth session is valid; otherwise any ID set earlier stays
        // in place.
        if (sessionManager.isAuthSessionValid()) {
            setCustomerId(sessionManager.userId)
        }
    }

    fun setCustomerId(id: String?) {
        NewRelic.setAttribute("Customer ID", id)
        NewRelic.setUserId(id)
    }

    fun clearCustomerId() {
        NewRelic.removeAttribute("Customer ID")
        NewRelic.setUserId(null)
    }

    fun recordHandledException(exceptionToHandle: Exception) {
        NewRelic.recordHandledException(exceptionToHandle)
    }
}
