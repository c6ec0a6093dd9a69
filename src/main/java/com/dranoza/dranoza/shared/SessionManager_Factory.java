/*
 * Builds SessionManager objects for Dagger from fourteen providers, one per constructor argument.
 * create only stores the providers, and no dependency is fetched until get runs. Each get call
 * pulls twelve values directly and casts them to their types. It wraps the tracker and Firebase
 * helper providers in lazy handles, then hands everything to newInstance, which calls the
 * SessionManager constructor with the arguments in the same order.
 */
package com.dranoza.dranoza.shared;

import com.dranoza.dranoza.ApiEndpointProvider;
import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.DriverNotifier;
import com.dranoza.dranoza.api.notifiers.RefreshTokenNotifier;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.ProcessLifeCycleHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;
import com.dranoza.dranoza.tracking.CrashlyticsHelper;
import com.dranoza.dranoza.tracking.LocalyticsHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class SessionManager_Factory implements Provider {
  /**
   * Each field is an untyped provider, and the type it must yield is known only from the cast
   * applied to it in get.
   */
  private final Provider timeHelperProvider;
  private final Provider persistenceHelperProvider;
  private final Provider loggingHelperProvider;
  private final Provider localyticsHelperProvider;
  private final Provider processLifeCycleHelperProvider;
  private final Provider apiEndpointProvider;
  private final Provider featureSwitchProvider;
  private final Provider trackerProvider;
  private final Provider crashlyticsHelperProvider;
  private final Provider fullStoryHelperProvider;
  private final Provider logoutNotifierProvider;
  private final Provider driverNotifierProvider;
  private final Provider refreshTokenNotifierProvider;
  private final Provider firebaseHelperProvider;

  /**
   * Private, so instances come only through create; each argument is stored unchanged in the field
   * of the same name.
   */
  private SessionManager_Factory(
      Provider timeHelperProvider,
      Provider persistenceHelperProvider,
      Provider loggingHelperProvider,
      Provider localyticsHelperProvider,
      Provider processLifeCycleHelperProvider,
      Provider apiEndpointProvider,
      Provider featureSwitchProvider,
      Provider trackerProvider,
      Provider crashlyticsHelperProvider,
      Provider fullStoryHelperProvider,
      Provider logoutNotifierProvider,
      Provider driverNotifierProvider,
      Provider refreshTokenNotifierProvider,
      Provider firebaseHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.localyticsHelperProvider = localyticsHelperProvider;
    this.processLifeCycleHelperProvider = processLifeCycleHelperProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.trackerProvider = trackerProvider;
    this.crashlyticsHelperProvider = crashlyticsHelperProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.driverNotifierProvider = driverNotifierProvider;
    this.refreshTokenNotifierProvider = refreshTokenNotifierProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  /**
   * The fourteen parameters are positional and all share the raw Provider type, so passing two in
   * the wrong order still compiles and only shows up as a ClassCastException, or a wrongly typed
   * dependency, when get is first called.
   */
  public static SessionManager_Factory create(
      Provider timeHelperProvider,
      Provider persistenceHelperProvider,
      Provider loggingHelperProvider,
      Provider localyticsHelperProvider,
      Provider processLifeCycleHelperProvider,
      Provider apiEndpointProvider,
      Provider featureSwitchProvider,
      Provider trackerProvider,
      Provider crashlyticsHelperProvider,
      Provider fullStoryHelperProvider,
      Provider logoutNotifierProvider,
      Provider driverNotifierProvider,
      Provider refreshTokenNotifierProvider,
      Provider firebaseHelperProvider) {
    return new SessionManager_Factory(timeHelperProvider, persistenceHelperProvider, loggingHelperProvider, localyticsHelperProvider, processLifeCycleHelperProvider, apiEndpointProvider, featureSwitchProvider, trackerProvider, crashlyticsHelperProvider, fullStoryHelperProvider, logoutNotifierProvider, driverNotifierProvider, refreshTokenNotifierProvider, firebaseHelperProvider);
  }

  /**
   * Takes the tracker and Firebase helper as Lazy values rather than instances, so code that
   * builds a SessionManager by hand must supply lazy wrappers for those two and plain objects for
   * the rest.
   */
  public static SessionManager newInstance(TimeHelper timeHelper, PersistenceHelper persistenceHelper, LoggingHelper loggingHelper, LocalyticsHelper localyticsHelper, ProcessLifeCycleHelper processLifeCycleHelper, ApiEndpointProvider apiEndpointProvider, FeatureSwitch featureSwitch, Lazy<Tracker> trackerLazy, CrashlyticsHelper crashlyticsHelper, FullStoryHelper fullStoryHelper, LogoutNotifier logoutNotifier, DriverNotifier driverNotifier, RefreshTokenNotifier refreshTokenNotifier, Lazy<FirebaseHelper> firebaseHelperLazy) {
    return new SessionManager(timeHelper, persistenceHelper, loggingHelper, localyticsHelper, processLifeCycleHelper, apiEndpointProvider, featureSwitch, trackerLazy, crashlyticsHelper, fullStoryHelper, logoutNotifier, driverNotifier, refreshTokenNotifier, firebaseHelperLazy);
  }

  @Override
  public SessionManager get() {
    // Values are fetched on every call, so each get yields a new SessionManager; whether the
    // helpers it receives are shared depends on how their own providers are scoped.
    // DoubleCheck.lazy returns a Lazy that calls the wrapped provider only on its first get and
    // then returns the cached value. The tracker and Firebase helper are therefore not created
    // while SessionManager is built, and each get makes a fresh pair of Lazy wrappers.
    return newInstance((TimeHelper) timeHelperProvider.get(), (PersistenceHelper) persistenceHelperProvider.get(), (LoggingHelper) loggingHelperProvider.get(), (LocalyticsHelper) localyticsHelperProvider.get(), (ProcessLifeCycleHelper) processLifeCycleHelperProvider.get(), (ApiEndpointProvider) apiEndpointProvider.get(), (FeatureSwitch) featureSwitchProvider.get(), DoubleCheck.lazy(trackerProvider), (CrashlyticsHelper) crashlyticsHelperProvider.get(), (FullStoryHelper) fullStoryHelperProvider.get(), (LogoutNotifier) logoutNotifierProvider.get(), (DriverNotifier) driverNotifierProvider.get(), (RefreshTokenNotifier) refreshTokenNotifierProvider.get(), DoubleCheck.lazy(firebaseHelperProvider));
  }
}
