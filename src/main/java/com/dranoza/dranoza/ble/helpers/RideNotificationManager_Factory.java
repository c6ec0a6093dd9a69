/*
 * Builds RideNotificationManager objects for Dagger from five providers matching its constructor;
 * get() resolves them and calls newInstance(), which runs the constructor.
 */
package com.dranoza.dranoza.ble.helpers;

import android.app.AlarmManager;
import android.content.Context;

import com.dranoza.dranoza.api.notifiers.ReservationHoldExpiredNotifier;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class RideNotificationManager_Factory implements Provider<RideNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<ReservationHoldExpiredNotifier> expiredNotifierProvider;

  /**
   * Private, so instances come from create(), which only stores the providers.
   */
  private RideNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ReservationHoldExpiredNotifier> expiredNotifierProvider) {
    this.contextProvider = contextProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.expiredNotifierProvider = expiredNotifierProvider;
  }

  @Override
  public RideNotificationManager get() {
    // Each call makes a new manager, and since that constructor calls collect on the notifier,
    // each call also runs collect again for the new manager.
    return newInstance(contextProvider.get(), timeHelperProvider.get(), notificationHelperProvider.get(), alarmManagerProvider.get(), expiredNotifierProvider.get());
  }

  public static RideNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AlarmManager> alarmManagerProvider,
      Provider<ReservationHoldExpiredNotifier> expiredNotifierProvider) {
    // No provider is called here; dependencies are first built when get() runs.
    return new RideNotificationManager_Factory(contextProvider, timeHelperProvider, notificationHelperProvider, alarmManagerProvider, expiredNotifierProvider);
  }

  public static RideNotificationManager newInstance(Context context, TimeHelper timeHelper,
      NotificationHelper notificationHelper, AlarmManager alarmManager,
      ReservationHoldExpiredNotifier expiredNotifier) {
    // Direct construction for callers holding ready dependencies; it still runs the constructor's
    // collect call on the given notifier.
    return new RideNotificationManager(context, timeHelper, notificationHelper, alarmManager, expiredNotifier);
  }
}
