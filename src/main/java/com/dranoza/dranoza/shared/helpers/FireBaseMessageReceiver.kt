/*
 * Handles Firebase push callbacks. Each incoming message goes to Zendesk messaging or to
 * Localytics, and each refreshed token is forwarded to both. Hilt injects the lifecycle observer,
 * which decides whether a Zendesk message is actually displayed.
 */
package com.dranoza.dranoza.shared.helpers

import com.google.firebase.messaging.RemoteMessage
import com.localytics.androidx.Localytics
import com.dranoza.dranoza.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

@AndroidEntryPoint
class FireBaseMessageReceiver : Hilt_FireBaseMessageReceiver() {

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Zendesk messages are shown only while the app is in the background; other pushes go to Localytics
        val responsibility = PushNotifications.shouldBeDisplayed(remoteMessage.data)
        // The small icon is set before any display call, so Zendesk notifications use the app's
        // icon.
        PushNotifications.setNotificationSmallIconId(R.drawable.ic_notification)

        // Any responsibility other than the two handled values is dropped without action.
        when(responsibility) {
            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                // While the app is in the foreground, the message is neither shown nor passed to
                // Localytics.
                if(!appLifecycleObserver.isAppInForeGround()){
                    PushNotifications.displayNotification(this, remoteMessage.data)
                }
            }
            PushResponsibility.NOT_FROM_MESSAGING -> {
                Localytics.handleFirebaseMessage(remoteMessage.data)
            }
            else -> {}
        }
    }

    /**
     * Passes each new token to both SDKs, so both stay registered for pushes to this device.
     */
    override fun onNewToken(token: String) {
        PushNotifications.updatePushNotificationToken(token)
        Localytics.setPushRegistrationId(token)
    }
}
