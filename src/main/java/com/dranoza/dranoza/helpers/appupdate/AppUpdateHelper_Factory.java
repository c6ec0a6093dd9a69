/*
 * Builds AppUpdateHelper objects for Dagger from eight dependency providers held as fields. The
 * static create method stores the providers once. Each later get call resolves them and hands the
 * results to newInstance, which calls the AppUpdateHelper constructor. SessionManager and
 * PackageInfoHelper are passed as Lazy wrappers, so those two are not fetched when the helper is
 * built; the other six are fetched right away.
 */
package com.dranoza.dranoza.helpers.appupdate;

import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.PackageInfoHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class AppUpdateHelper_Factory implements Provider<AppUpdateHelper> {
  /**
   * The session and package-info providers are kept as plain providers here and are turned into
   * Lazy values only inside get.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PackageInfoHelper> packageInfoHelperProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Private, so instances come only from create; it stores the providers and calls none of them.
   */
  private AppUpdateHelper_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.packageInfoHelperProvider = packageInfoHelperProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public AppUpdateHelper get() {
    // Java evaluates arguments left to right, so the six eager providers are called in this order
    // on every call. DoubleCheck.lazy defers the session and package-info lookups until the helper
    // first calls get on them, then caches that one result. If an eager provider throws, no helper
    // is built.
    return newInstance(DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(packageInfoHelperProvider), optimizelyHelperProvider.get(), timeHelperProvider.get(), persistenceHelperProvider.get(), trackerProvider.get(), resourceHelperProvider.get(), featureSwitchProvider.get());
  }

  public static AppUpdateHelper_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<PersistenceHelper> persistenceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new AppUpdateHelper_Factory(sessionManagerProvider, packageInfoHelperProvider, optimizelyHelperProvider, timeHelperProvider, persistenceHelperProvider, trackerProvider, resourceHelperProvider, featureSwitchProvider);
  }

  /**
   * Takes already-resolved dependencies plus the two Lazy wrappers and calls the constructor
   * directly, so a helper can be built without any providers.
   */
  public static AppUpdateHelper newInstance(Lazy<SessionManager> sessionManager,
      Lazy<PackageInfoHelper> packageInfoHelper, OptimizelyHelper optimizelyHelper,
      TimeHelper timeHelper, PersistenceHelper persistenceHelper, Tracker tracker,
      ResourceHelper resourceHelper, FeatureSwitch featureSwitch) {
    return new AppUpdateHelper(sessionManager, packageInfoHelper, optimizelyHelper, timeHelper, persistenceHelper, tracker, resourceHelper, featureSwitch);
  }
}
