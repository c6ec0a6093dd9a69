// Stand-in for com.localytics.androidx.MessagingListenerV2 of the Localytics SDK (not served).
package com.localytics.androidx;

import androidx.core.app.NotificationCompat;

public interface MessagingListenerV2 {
    NotificationCompat.Builder localyticsWillShowPushNotification(NotificationCompat.Builder builder, PushCampaign campaign);

    boolean localyticsShouldDelaySessionStartInAppMessages();
}
