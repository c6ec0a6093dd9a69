/*
 * Dagger factory for SoftUpdateHelper, which takes seven dependencies. The session manager,
 * package info helper and Optimizely helper reach it as Lazy wrappers. The time, persistence,
 * tracker and logging helpers are resolved eagerly from their providers on each get call. create
 * stores the seven providers, get builds the instance through newInstance, and newInstance can
 * also be called directly with ready values.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoftUpdateHelper_Factory implements Factory<SoftUpdateHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PackageInfoHelper> packageInfoHelperProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  public SoftUpdateHelper_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.packageInfoHelperProvider = packageInfoHelperProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public SoftUpdateHelper get() {
    // DoubleCheck.lazy wraps each of the first three providers so that the provider is not called
    // until the helper first calls get on that Lazy, and the value is then cached inside the
    // wrapper. Those three are not built here at all. The argument order must match the
    // SoftUpdateHelper constructor exactly.
    return newInstance(DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(packageInfoHelperProvider), DoubleCheck.lazy(optimizelyHelperProvider), timeHelperProvider.get(), persistenceHelperProvider.get(), trackerProvider.get(), loggingHelperProvider.get());
  }

  public static SoftUpdateHelper_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new SoftUpdateHelper_Factory(sessionManagerProvider, packageInfoHelperProvider, optimizelyHelperProvider, timeHelperProvider, persistenceHelperProvider, trackerProvider, loggingHelperProvider);
  }

  /**
   * A direct caller must supply its own Lazy values for the first three parameters, for example by
   * wrapping providers with DoubleCheck.lazy as get does.
   */
  public static SoftUpdateHelper newInstance(Lazy<SessionManager> sessionManager,
      Lazy<PackageInfoHelper> packageInfoHelper, Lazy<OptimizelyHelper> optimizelyHelper,
      TimeHelper timeHelper, PersistenceHelper persistenceHelper, Tracker tracker,
      LoggingHelper loggingHelper) {
    return new SoftUpdateHelper(sessionManager, packageInfoHelper, optimizelyHelper, timeHelper, persistenceHelper, tracker, loggingHelper);
  }
}
