/*
 * Holds search-tracking state shared app-wide as a singleton: the current search id and when it
 * was made, plus a count of searches in one session before a reservation.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.shared.SessionManager
import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

private const val DEFAULT_SEARCH_ID = "missing-not-yet-searched"

@Singleton
class SearchTrackingHelper @Inject constructor(
    private val sessionManager: SessionManager,
    private val timeHelper: TimeHelper
) {
    var searchesBeforeReserve = 0
        private set

    var sessionId: String? = null

    /**
     * Whether this session is in the urgency-messaging test; sent with the urgency requests and
     * their tracking.
     */
    var urgencyMessaging: Boolean = false

    /**
     * Stays at DEFAULT_SEARCH_ID until getNewSearchId first runs; volatile, so other threads see
     * each new id.
     */
    @Volatile
    var searchId: String = DEFAULT_SEARCH_ID
        private set

    var searchDateTime: LocalDateTime? = null
        private set

    fun getNewSearchId(): String {
        searchId = makeUUID()
        searchDateTime = timeHelper.getCurrentLocalDateTime()

        return searchId
    }

    fun clearSearchesBeforeReserveCount() {
        searchesBeforeReserve = 0
    }

    fun incrementSearchesBeforeReserveCount() {
        // A changed session id restarts the count at 1 for the new session instead of adding to
        // the old count.
        if (sessionManager.sessionId == sessionId) {
            searchesBeforeReserve += 1
        } else {
            sessionId = sessionManager.sessionId
            searchesBeforeReserve = 1
        }
    }

    private fun makeUUID(): String {
        return UUID.randomUUID().toString()
    }
}
