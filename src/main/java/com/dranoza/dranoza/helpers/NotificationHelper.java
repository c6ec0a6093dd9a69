/*
 * Wraps Android notification handling for one app-wide channel. The constructor registers the
 * channel on Android 8.0 and later, and later methods rely on it being there: the enabled check
 * reads the channel's importance, and builders target it. Posting goes through the system
 * NotificationManager keyed by an int id. Reusing an id replaces the shown notification, and
 * clear() cancels it. From Android 13 on, the runtime POST_NOTIFICATIONS permission is checked and
 * requested through the injected PermissionsHelper.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import javax.inject.Inject;

public class NotificationHelper {

    /**
     * Public so that other code building its own NotificationCompat builder can target the same
     * channel this class registers.
     */
    public static final String CHANNEL_ID = "NOTIFICATIONS_GENERAL";
    private final String CHUCKER_NETWWORK_REQUIRED_CHANNEL_ID = "chucker_transactions";
    private final String CHUCKER_THROWABLE_CHANNEL_ID = "chucker_errors";
    private final Context context;
    private final PermissionsHelper permissionsHelper;

    @Inject
    public NotificationHelper(@ApplicationContext Context context, PermissionsHelper permissionsHelper) {
        this.context = context;
        this.permissionsHelper = permissionsHelper;

        // Channels exist only from API 26. On older versions notifications are posted without one,
        // and the channel id on the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
    }

    /**
     * Notifications count as enabled only if the app-level switch is on and, from API 26, the user
     * has not set the general channel's importance to none.
     */
    public Boolean checkIfNotificationsAreEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                return false;
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // This expects the channel to have been registered, which the constructor does on
            // these same API levels.
            NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);

            return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }


    /**
     * Cancels only the notification posted under this id; other ids stay visible.
     */
    public void clear(int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(id);
    }

    @NonNull
    public NotificationCompat.Builder getNotificationBuilder(String title, String message) {
        return getNotificationBuilder(title, message, true);
    }

    @NonNull
    public NotificationCompat.Builder getNotificationBuilder(String title, String message, boolean shouldShowTime) {
        // The launcher bitmap is decoded again on every builder call.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // The content intent uses request code 0 with FLAG_UPDATE_CURRENT, so every notification
        // shares one PendingIntent that is refreshed each time. FLAG_IMMUTABLE meets Android 12's
        // rule that every PendingIntent state its mutability.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setColor(context.getColor(com.zc.android.R.color.color_text_brand))
                .setContentText(message)
                .setShowWhen(shouldShowTime)
                .setContentIntent(PendingIntent.getActivity(context, 0, IntentHelper.LAUNCH_INTENT, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public boolean isPermanentlyDenied(Activity activity) {
        // Before API 33 there is no runtime notification permission, so it can never be
        // permanently denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return false;
        } else {
            return permissionsHelper.anyPermanentlyDenied(activity, Manifest.permission.POST_NOTIFICATIONS);
        }
    }

    /**
     * Builds with the default builder, which shows the time, and posts it. The same id replaces
     * whatever was posted under it before.
     */
    public void postNotification(int id, String title, String content) {
        NotificationCompat.Builder builder = getNotificationBuilder(title, content);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    /**
     * Posts a notification the caller has already built, which allows other channels or settings
     * than the default builder uses.
     */
    public void postNotification(int id, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    public void removeChuckerNotificationChannels() {
        NotificationManager notificationResourceManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Deleting a channel that was never created has no effect, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationResourceManager.deleteNotificationChannel(CHUCKER_NETWWORK_REQUIRED_CHANNEL_ID);
            notificationResourceManager.deleteNotificationChannel(CHUCKER_THROWABLE_CHANNEL_ID);
        }
    }

    /**
     * Only called on API 26 or later. Creating a channel that already exists keeps the user's
     * importance setting and updates only the name and description.
     */
    private void createNotificationChannel() {
        String channelName = context.getString(R.string.notification_channel_name);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

        String channelDescription = context.getString(R.string.notification_channel_description);
        channel.setDescription(channelDescription);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    public void requestPermissions(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks only when the permission is neither granted nor permanently denied, so the
            // system dialog is never requested when it would not appear. The result comes back
            // under AppNavigationHelperKt.REQUEST_PERMISSIONS.
            if (!permissionsHelper.granted(activity, Manifest.permission.POST_NOTIFICATIONS) &&
                    !permissionsHelper.anyPermanentlyDenied(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                permissionsHelper.requestPermissions(activity, AppNavigationHelperKt.REQUEST_PERMISSIONS, Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
