/*
 * Sends tracked actions to NewRelicHelper as custom events, adding the signed-in user's ID to each
 * event's attributes.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewRelicEventTracker @Inject constructor(
    private val newRelicHelper: NewRelicHelper,
    private val sessionManager: SessionManager
) {
    fun track(action: Tracker.TrackableAction?, customAttributes: Map<String, Any>) {
        val eventType = newRelicTrackingType(action)
        // Nothing is recorded unless the action is non-null, has an event type in eventMap, and
        // has a non-null newRelicEventName.
        eventType?.let { type ->
            action?.let {
                it.newRelicEventName?.let { name ->
                    newRelicHelper.recordCustomEvent(
                        type,
                        name,
                        addCustomerIdTo(customAttributes)
                    )
                }
            }
        }
    }

    private fun newRelicTrackingType(action: Tracker.TrackableAction?) = action?.let { eventMap[it] }

    /**
     * A missing user ID becomes an empty string, and an existing "Customer ID" key in the map is
     * replaced.
     */
    private fun addCustomerIdTo(map: Map<String, Any>) =
        map + Pair("Customer ID", sessionManager.userId ?: "")
}
