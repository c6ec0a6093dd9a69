/*
 * Builds TimeHelper from a TimeHelperBridge, a TimesStringsProvider and a SchedulerFactory. One
 * provider is kept per dependency. get() resolves all three in constructor order and forwards them
 * to newInstance, so the device time settings, the strings source and the scheduler source reach
 * TimeHelper together.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class TimeHelper_Factory implements Provider<TimeHelper> {
  private final Provider<TimeHelperBridge> timeHelperBridgeProvider;

  private final Provider<TimesStringsProvider> timesStringsProvider;

  private final Provider<SchedulerFactory> schedulerFactoryProvider;

  private TimeHelper_Factory(Provider<TimeHelperBridge> timeHelperBridgeProvider,
      Provider<TimesStringsProvider> timesStringsProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    this.timeHelperBridgeProvider = timeHelperBridgeProvider;
    this.timesStringsProvider = timesStringsProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
  }

  @Override
  public TimeHelper get() {
    // Nothing is cached, so each call produces a new TimeHelper.
    return newInstance(timeHelperBridgeProvider.get(), timesStringsProvider.get(), schedulerFactoryProvider.get());
  }

  public static TimeHelper_Factory create(Provider<TimeHelperBridge> timeHelperBridgeProvider,
      Provider<TimesStringsProvider> timesStringsProvider,
      Provider<SchedulerFactory> schedulerFactoryProvider) {
    return new TimeHelper_Factory(timeHelperBridgeProvider, timesStringsProvider, schedulerFactoryProvider);
  }

  /**
   * Arguments are passed to the TimeHelper constructor as received, with no null checks here.
   */
  public static TimeHelper newInstance(TimeHelperBridge timeHelperBridge,
      TimesStringsProvider timesStringsProvider, SchedulerFactory schedulerFactory) {
    return new TimeHelper(timeHelperBridge, timesStringsProvider, schedulerFactory);
  }
}
