/*
 * Creates SupportedVersionHelper by resolving its three dependencies, a TimeHelper, a
 * PersistenceHelper and a Tracker, from providers stored at creation. create() stores the
 * providers, get() resolves them and delegates to newInstance, which callers that already hold the
 * dependency objects can also use.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class SupportedVersionHelper_Factory implements Provider<SupportedVersionHelper> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private SupportedVersionHelper_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SupportedVersionHelper get() {
    // All three providers are resolved on every get(), in constructor argument order.
    return newInstance(timeHelperProvider.get(), persistenceHelperProvider.get(), trackerProvider.get());
  }

  public static SupportedVersionHelper_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider) {
    return new SupportedVersionHelper_Factory(timeHelperProvider, persistenceHelperProvider, trackerProvider);
  }

  /**
   * Nothing is cached here, so each call constructs a separate helper.
   */
  public static SupportedVersionHelper newInstance(TimeHelper timeHelper,
      PersistenceHelper persistenceHelper, Tracker tracker) {
    return new SupportedVersionHelper(timeHelper, persistenceHelper, tracker);
  }
}
