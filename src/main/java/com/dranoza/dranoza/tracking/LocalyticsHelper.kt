package com.dranoza.dranoza.tracking

import android.app.Application
import android.util.Log
import androidx.core.app.NotificationCompat
import com.localytics.androidx.Localytics
import com.localytics.androidx.MessagingListenerV2Adapter
import com.localytics.androidx.PushCampaign
import com.dranoza.dranoza.R
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds

/**
 * Analytics tracking helper.  General use is to call injected instances of this to perform the needed tracking.
 * Implementation to be hidden here for further abstraction.
 */
@Singleton
class LocalyticsHelper @Inject constructor(
    val featureSwitch: FeatureSwitch
) {
    /**
     * Stays true until register finishes. While true, tagEvent and tagScreen return without
     * sending anything.
     */
    private var isNotIntegrated = true
    /**
     * Set once by startDelayedInAppMessagesSession and never reset, so the delayed trigger is
     * launched at most once per process.
     */
    private var isInitialized = false

    private fun log(message: String) {
        // Debug output only outside release builds, since event names and attributes are written
        // to logcat.
        if (featureSwitch.getNotReleaseBuild()) {
            Log.d(LOCALYTICS_TAG, message)
        }
    }

    fun register(application: Application, sessionManager: SessionManager) {
        Localytics.autoIntegrate(application)

        //Keeps Localytics logging off
        Localytics.setLoggingEnabled(false)

        setCustomerId(sessionManager)

        setPushMessagingIcon(application)

        // Cleared last, so tagging stays off until the customer ID and the messaging listener are
        // set up.
        isNotIntegrated = false
    }

    /**
     * This is to set the customer ID if we have it, and clear/reset the customer ID if we don't.
     *
     * If this is not a real login, it still clears the current ID.  It could be failing password, onboarding, or whatever.
     *
     * It's important to call this even if a valid session might not exist.
     */
    private fun setCustomerId(sessionManager: SessionManager) {
        if (sessionManager.isAuthSessionValid()) {
            registerCustomerId(sessionManager.userId)
        } else {
            clearCustomerId()
        }
    }

    fun clearCustomerId() {
        Localytics.setCustomerId(null)
    }

    /**
     * This handles everything needed to set the customer Id and pass any push tokens over.
     */
    fun registerCustomerId(customerId: String?) {
        Localytics.setCustomerId(customerId)

        //Be sure to register again whenever the customer ID changes
        Localytics.registerPush()
    }

    private fun setPushMessagingIcon(application: Application) {
        Localytics.setMessagingListener(object : MessagingListenerV2Adapter() {

            override fun localyticsWillShowPushNotification(
                builder: NotificationCompat.Builder,
                pushCampaign: PushCampaign
            ): NotificationCompat.Builder {
                // Called for every Localytics push. The builder is changed in place and the same
                // instance is returned.
                builder.setSmallIcon(R.drawable.ic_notification)
                builder.setColor(application.getColor(com.zc.android.R.color.color_text_brand))
                return builder
            }

            override fun localyticsShouldDelaySessionStartInAppMessages(): Boolean {
                //Delays the in-app message action until startDelayedInAppMessagesSession is called
                return true
            }
        })
    }

    /**
     * Triggers the in-app messages for the session start, which were held back by the messaging listener.
     *
     * This is delayed by a few seconds, hopefully long enough for all messages to be fetched.
     *
     * Only the first call has any effect, so that only one delayed session init actually happens.
     */
    fun startDelayedInAppMessagesSession() {
        if (!isInitialized) {
            // Set before launching, so a second call during the three second delay does nothing.
            isInitialized = true
            // GlobalScope is not tied to any lifecycle, so the trigger still fires after the delay
            // even if the caller has gone away.
            GlobalScope.launch {
                delay(3.seconds)
                Localytics.triggerInAppMessagesForSessionStart()
            }
        }
    }

    /**
     * Adds an analytics event to the Localytics event tracking list
     *
     * @param eventName the name of the event to be tracked
     * @param attributes all attribute governing the event
     */
    fun tagEvent(eventName: String, attributes: Map<String, String>) {
        // Events tagged before register are dropped, not queued.
        if (isNotIntegrated) return
        log("tagging event $eventName: $attributes")
        Localytics.tagEvent(eventName, attributes)
    }

    /**
     * Adds an analytics screen viewed event.
     *
     * @param screenName screen to record
     */
    fun tagScreen(screenName: String) {
        if (isNotIntegrated) return
        log("tagging screen $screenName")
        Localytics.tagScreen(screenName)
    }
}
