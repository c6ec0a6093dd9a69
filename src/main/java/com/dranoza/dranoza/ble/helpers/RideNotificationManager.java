/*
 * Shows the status notices for a reservation hold and a ride, and times the hold's end with an
 * alarm. Posting a hold notice also sets an AlarmManager broadcast to
 * ReservationHoldExpiredBroadcastReceiver at the hold's end, and the pendingIntent field links
 * that scheduling to its cancel. Expiry events from the notifier subscribed in the constructor
 * clear the hold notice and alarm, then post a separate hold-expired notice. The two foreground
 * methods put a running service under the ride notification id.
 */
package com.dranoza.dranoza.ble.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.notifiers.ReservationHoldExpiredNotifier;
import com.dranoza.dranoza.events.ReservationHoldExpired;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Unit;

import org.joda.time.DateTime;

@Singleton
public class RideNotificationManager {

    public static final int EXPIRED_HOLD_NOTIFICATION_ID = 53;
    /**
     * Used for the hold notice and for both foreground notices, and it is the id
     * cancelReservationNotifications clears.
     */
    public static final int RIDE_NOTIFICATION_ID = 43;
    private static final int REQUEST_CODE = 2001;
    /**
     * Schedule and cancel build intents with this action, the same receiver and request code 0, so
     * they match as the same PendingIntent.
     */
    private static final String RESERVATION_TIMED_OUT_ACTION = "com.dranoza.RESERVATION_TIMED_OUT_ACTION";

    private final Context context;
    private final AlarmManager alarmManager;
    private final NotificationHelper notificationHelper;
    private final TimeHelper timeHelper;
    PendingIntent pendingIntent;

    @Inject
    public RideNotificationManager(@ApplicationContext Context context,
                                   TimeHelper timeHelper,
                                   NotificationHelper notificationHelper,
                                   AlarmManager alarmManager,
                                   ReservationHoldExpiredNotifier expiredNotifier) {
        this.context = context;
        this.timeHelper = timeHelper;
        this.notificationHelper = notificationHelper;
        this.alarmManager = alarmManager;

        // Subscribes as soon as the object is built; the handler returns Unit.INSTANCE to satisfy
        // the callback's Kotlin return type.
        expiredNotifier.collect(this::onReservationHoldExpired);
    }

    public Unit onReservationHoldExpired(ReservationHoldExpired event) {
        // Clears the hold notice and any pending alarm before posting the expired notice, which
        // uses its own id so that clear does not remove it.
        cancelReservationNotifications();
        expireHold();

        return Unit.INSTANCE;
    }

    public void requestReservationHeldNotification(LocalDateTime reservationEndTime) {
        // Removes an earlier expired notice first, even when the new end time has already passed.
        notificationHelper.clear(EXPIRED_HOLD_NOTIFICATION_ID);
        LocalDateTime currentTime = timeHelper.getCurrentLocalDateTime();
        // Whole seconds left, e.g. now 10:00:00 and end 10:15:30 give 930; an end at or before now
        // gives zero or less, and nothing is posted or scheduled.
        long secondsToNotify = Duration.between(currentTime, reservationEndTime).getSeconds();

        if (secondsToNotify > 0) {
            Notification notification = getReservationHeldNotification(reservationEndTime);
            notificationHelper.postNotification(RIDE_NOTIFICATION_ID, notification);
            scheduleReservationHoldExpiredAlarm(secondsToNotify);
        }
    }

    /**
     * Keeps the service running in the foreground while a trip is under way.
     */
    public void moveServiceToForegroundWithRideInProgressNotification(Service service) {
        Notification notification = notificationHelper.getNotificationBuilder(
                context.getString(R.string.ride_in_progress_notification),
                context.getString(R.string.tap_to_view_details)).build();
        service.startForeground(RIDE_NOTIFICATION_ID, notification);
    }

    /**
     * Keeps the service running in the foreground with the "held until" notice of the hold.
     */
    public void moveServiceToForegroundWithReservationHeldNotification(Service service, DateTime reservationExpirationTime) {
        // Converts the DateTime's epoch millis to local time in the device's default zone so the
        // shared notice builder can take it.
        LocalDateTime reservationEnd = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(reservationExpirationTime.getMillis()), ZoneId.systemDefault());
        service.startForeground(RIDE_NOTIFICATION_ID, getReservationHeldNotification(reservationEnd));
    }

    public void cancelReservationNotifications() {
        notificationHelper.clear(RIDE_NOTIFICATION_ID);

        cancelHoldExpiredAlarm();
    }

    private void cancelHoldExpiredAlarm() {
        // Null until an alarm is scheduled in this process, so an alarm set before a process
        // restart is looked up by its matching intent. Only the most recent intent is kept.
        if (pendingIntent == null) {
            Intent intent = new Intent(context, ReservationHoldExpiredBroadcastReceiver.class);
            intent.setAction(RESERVATION_TIMED_OUT_ACTION);
            // FLAG_NO_CREATE makes getBroadcast return null when no such intent is registered,
            // which leaves nothing to cancel.
            pendingIntent = PendingIntent.getBroadcast(context, 0,
                    intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        }
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    private void scheduleReservationHoldExpiredAlarm(long secondsToNotify) {
        Intent intent = new Intent(context, ReservationHoldExpiredBroadcastReceiver.class);
        intent.setAction(RESERVATION_TIMED_OUT_ACTION);
        // Request code 0 and this action match the lookup in cancelHoldExpiredAlarm; the result is
        // kept in the field for that cancel.
        pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        // RTC counts wall-clock time and does not wake the device; setting the same PendingIntent
        // again replaces the earlier alarm. E.g. 930 seconds fires 930000 ms after now.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + secondsToNotify * 1000, pendingIntent);
    }

    private Notification getReservationHeldNotification(LocalDateTime reservationEnd) {
        // Only the time of day goes into the title.
        String time = timeHelper.formatTime(createHeldUntilTime(reservationEnd).toLocalTime());
        String contentTitle = context.getString(R.string.reservation_held_until, time);
        NotificationCompat.Builder builder = notificationHelper.getNotificationBuilder(contentTitle,
                context.getString(R.string.tap_to_view_details));
        return builder.build();
    }

    private LocalDateTime createHeldUntilTime(LocalDateTime reservationEnd) {
        Duration timeBetweenNowAndReservationEnd = timeHelper.calculateTimeFromNowToDate(reservationEnd);
        LocalDateTime nowDate = timeHelper.getCurrentLocalDateTime();
        // Current time plus the remaining duration, e.g. 10:00 with 15 minutes left gives 10:15.
        return nowDate.plus(timeBetweenNowAndReservationEnd);
    }

    private void expireHold() {
        NotificationCompat.Builder builder = notificationHelper.getNotificationBuilder(
                context.getString(R.string.hold_expired_try_again),
                context.getString(R.string.try_reserving_again));
        // Shows the post time, and the notice is dismissed when tapped.
        builder.setShowWhen(true);
        builder.setAutoCancel(true);
        Notification notification = builder.build();
        notificationHelper.postNotification(EXPIRED_HOLD_NOTIFICATION_ID, notification);
    }
}
