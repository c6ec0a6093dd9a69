/*
 * Forwards screen views, log messages, customer identity and events to FullStory. It keeps two
 * separate page trackers, each holding at most one open FSPage and its name. One tracker serves
 * classic screens through startPageTracking and stopPageTracking, the other serves compose screens
 * through composeViewTracking. Starting a page on either tracker ends that tracker's open page
 * first. Screens and actions without a FullStory name are ignored.
 */
package com.dranoza.dranoza.shared.helpers

import com.fullstory.FS
import com.fullstory.FSPage
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FullStoryHelper @Inject constructor() {

    private var currentPage: FSPage? = null
    private var currentPageName: String? = null
    private var currentComposePage: FSPage? = null
    private var currentComposePageName: String? = null

    private fun createPage(pageName: String): FSPage {
        return FS.page(pageName)
    }

    /**
     * Each value becomes its toString form, so 3 is sent as "3".
     */
    private fun mapOfObjectsToMapOfStrings(map: Map<String, Any>) =
        map
            .mapValues { it.value.toString() }

    fun clearCustomerId() {
        setCustomerId(null)
    }

    /**
     * With start false, the page is ended only if its name matches the open compose page. A late
     * stop for screen A after screen B has started therefore leaves B open.
     */
    fun composeViewTracking(screen: TrackedScreen, start: Boolean) {
        val newPageName = screen.fullstoryName ?: return

        if (start) {
            // The open page is ended before it is replaced, so it does not stay open in FullStory.
            currentComposePage?.end()
            currentComposePage = createPage(newPageName)
            currentComposePage?.start()
            currentComposePageName = newPageName
            log("tagging fullstory screen start $currentComposePageName")
        } else if (currentComposePageName == newPageName) {
            currentComposePage?.end()
            log("tagging fullstory screen end $currentComposePageName")
            currentComposePage = null
            currentComposePageName = null
        }
    }

    fun log(message: String) {
        FS.log(FS.LogLevel.INFO, message)
    }

    fun logError(message: String) {
        FS.log(FS.LogLevel.ERROR, message)
    }

    /**
     * A null id, as clearCustomerId passes, is handed straight to FS.identify.
     */
    fun setCustomerId(customerId: String?) {
        FS.identify(customerId)
    }

    fun setCustomerIdIfAvailable(
        sessionManager: SessionManager
    ) {
        // If the session is invalid, the current identity is left as it is.
        if (sessionManager.isAuthSessionValid()) {
            val id = sessionManager.userId
            setCustomerId(id)
        }
    }

    fun startPageTracking(trackedScreen: TrackedScreen) {
        val newPageName = trackedScreen.fullstoryName ?: return

        // Unlike the compose path, the stop here does not check page names.
        if (currentPage != null) {
            stopPageTracking() // End the current page tracking
        }

        currentPageName = newPageName
        currentPage = createPage(currentPageName!!) // Create and start a new page
        if (currentPage != null) {
            currentPage!!.start()
            log("tagging fullstory screen start $currentPageName")
        }
    }

    /**
     * This does nothing when no page is open.
     */
    fun stopPageTracking() {
        if (currentPage != null) {
            currentPage!!.end()
            log("tagging fullstory screen end $currentPageName")
            currentPage = null
            currentPageName = null
        }
    }

    fun track(action: Tracker.TrackableAction?, customAttributes: Map<String, Any>) {
        if (action == null) return
        // A null action, or one without a FullStory event name, sends nothing.
        val fullstoryEventName = action.fullstoryEventName ?: return
        FS.event(fullstoryEventName, mapOfObjectsToMapOfStrings(customAttributes))
    }
}
