/*
 * Builds DriverRepository objects from nine providers. Eight are resolved as soon as get runs. The
 * Tracker provider is instead wrapped with DoubleCheck.lazy, so the repository receives a Lazy
 * that asks for a Tracker only on its first get and then reuses that value. The persistent driver
 * cache arrives as a Kotlin ReadWriteProperty, a property delegate type, and is passed through
 * unchanged.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.notifiers.DriverNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlin.properties.ReadWriteProperty;

public final class DriverRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Stored as a plain provider but never called directly; get hands it to DoubleCheck.lazy
   * instead.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DriverNotifier> driverNotifierProvider;

  /**
   * Supplies a Kotlin ReadWriteProperty; the factory neither reads nor writes through it and only
   * forwards it to the repository constructor.
   */
  private final Provider<ReadWriteProperty> persistentDriverCacheProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * Nine providers in a fixed order that create, newInstance and get repeat; all the types differ,
   * so a reordering fails to compile.
   */
  private DriverRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DriverNotifier> driverNotifierProvider,
      Provider<ReadWriteProperty> persistentDriverCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.driverNotifierProvider = driverNotifierProvider;
    this.persistentDriverCacheProvider = persistentDriverCacheProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  public static DriverRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<DriverNotifier> driverNotifierProvider,
      Provider<ReadWriteProperty> persistentDriverCacheProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new DriverRepository_Factory(restAdapterHelperProvider, loggingHelperProvider, resourceHelperProvider, trackerProvider, statusHelperProvider, sessionManagerProvider, driverNotifierProvider, persistentDriverCacheProvider, timeHelperProvider);
  }

  /**
   * Takes a Lazy of Tracker rather than a Tracker, so direct callers must also supply a deferred
   * tracker; every other argument is a ready object.
   */
  public static DriverRepository newInstance(RestAdapterHelper restAdapterHelper,
      LoggingHelper loggingHelper, ResourceHelper resourceHelper, Lazy<Tracker> trackerLazy,
      StatusHelper statusHelper, SessionManager sessionManager,
      DriverNotifier driverNotifier,
      ReadWriteProperty persistentDriverCache, TimeHelper timeHelper) {
    return new DriverRepository(restAdapterHelper, loggingHelper, resourceHelper, trackerLazy, statusHelper, sessionManager, driverNotifier, persistentDriverCache, timeHelper);
  }

  @Override
  public DriverRepository get() {
    // Wrapping the tracker provider means no Tracker is requested while the repository is built,
    // only when it first calls get on its Lazy. The remaining providers are called left to right,
    // from the REST helper to the time helper, and their values are fixed before construction.
    return newInstance(restAdapterHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get(), DoubleCheck.lazy(trackerProvider), statusHelperProvider.get(), sessionManagerProvider.get(), driverNotifierProvider.get(), persistentDriverCacheProvider.get(), timeHelperProvider.get());
  }
}
