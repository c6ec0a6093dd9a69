// Stand-in for the Localytics Android SDK (com.localytics.androidx.Localytics), which is not served.
// Analytics and marketing pushes are not available here: the calls keep their state locally (the
// customer id, the push token, the listener, the events tagged) and nothing is sent anywhere.
package com.localytics.androidx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import java.util.Map;

public final class Localytics {
    private static final String TAG = "Localytics";

    private static volatile boolean loggingEnabled;
    private static volatile String customerId;
    private static volatile String pushRegistrationId;
    private static volatile MessagingListenerV2 messagingListener;

    private Localytics() {
    }

    public static void autoIntegrate(Application application) {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void setCustomerId(String id) {
        customerId = id;
    }

    public static String getCustomerId() {
        return customerId;
    }

    public static void registerPush() {
    }

    public static void setPushRegistrationId(String registrationId) {
        pushRegistrationId = registrationId;
    }

    public static String getPushRegistrationId() {
        return pushRegistrationId;
    }

    public static void setMessagingListener(MessagingListenerV2 listener) {
        messagingListener = listener;
    }

    public static void triggerInAppMessagesForSessionStart() {
    }

    public static void tagEvent(String eventName, Map<String, String> attributes) {
        if (loggingEnabled) Log.d(TAG, "event " + eventName + " " + attributes);
    }

    public static void tagScreen(String screenName) {
        if (loggingEnabled) Log.d(TAG, "screen " + screenName);
    }

    /** A Localytics push carries campaign keys ("ll"); anything else is not Localytics'. */
    public static boolean handleFirebaseMessage(Map<String, String> data) {
        return data != null && data.containsKey("ll");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }
}
