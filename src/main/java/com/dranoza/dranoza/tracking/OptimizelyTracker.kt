/*
 * Forwards a chosen subset of actions to Optimizely as events for the signed-in user. The allowed
 * actions are copied once at construction from the two lists in OptimizelyTrackerKt. track checks
 * membership and keeps only the attributes named in wantedOptimizelyEventTags. It then adds the
 * session ID, plus the search ID for search-aware actions, before calling OptimizelyHelper.
 */
package com.dranoza.dranoza.tracking

import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.SearchTrackingHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.Tracker.TrackableAction

import javax.inject.Inject

class OptimizelyTracker @Inject constructor(
    private val optimizelyHelper: OptimizelyHelper,
    private val sessionManager: SessionManager,
    private val searchTrackingHelper: SearchTrackingHelper,
    private val loggingHelper: LoggingHelper,
) {
    /**
     * Filled only by init; track does a linear membership check on it.
     */
    private val actions: MutableList<TrackableAction> = mutableListOf()

    init {
        addActions()
    }

    private fun addActions() {
        actions.addAll(zc11031Actions)
        actions.addAll(zc13146Actions)
    }

    private fun Map<String, Any?>.addSessionId(): Map<String, Any?> =
        plus(OPTIMIZELY_SESSION_ID_TRACKING_ATTRIBUTE to sessionManager.sessionId)

    /**
     * The session ID is always added; the search ID is added only when the event is in
     * SEARCH_ID_AWARE_ACTIONS.
     */
    private fun Map<String, Any?>.addSessionIdAndSearchIdIfRequired(event: TrackableAction): Map<String, Any?> {
        return addSessionId().run {
            if (SEARCH_ID_AWARE_ACTIONS.contains(event)) {
                plus(OPTIMIZELY_SEARCH_ID_TRACKING_ATTRIBUTE to searchTrackingHelper.searchId)
            } else {
                this
            }
        }
    }

    /**
     * Keys are matched exactly against wantedOptimizelyEventTags. This runs before the session and
     * search IDs are added, because those keys are not in the wanted set and would otherwise be
     * stripped.
     */
    private fun Map<String, Any?>.removeUnwantedTags(): MutableMap<String, Any?> {
        val newMap: MutableMap<String, Any?> = mutableMapOf()
        for ((key, value) in this@removeUnwantedTags) {
            if (wantedOptimizelyEventTags.contains(key)) {
                newMap[key] = value
            }
        }
        return newMap;
    }

    /**
     * Unknown or null actions, and actions without an optimizelyEventName, are skipped silently. A
     * null userId is logged as an exception instead of sending the event.
     */
    fun track(
        action: TrackableAction?, customAttributes: Map<String, Any?>
    ) {
        action?.let {
            if (actions.contains(it)) {
                val eventName = it.optimizelyEventName
                eventName?.let {
                    val userId = sessionManager.userId
                    userId?.let {
                        val attributeMap =
                            customAttributes.removeUnwantedTags()
                                .addSessionIdAndSearchIdIfRequired(action)
                        optimizelyHelper.track(eventName, userId, attributeMap)
                    } ?: run {
                        //userId can't be null
                        loggingHelper.logException(RuntimeException("UserId is null from the session manager"))
                    }
                }
            }
        }
    }
}
