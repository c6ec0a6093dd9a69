/*
 * Builds OptimizelyTracker objects for injection from an OptimizelyHelper, a SessionManager, a
 * SearchTrackingHelper and a LoggingHelper. create keeps one provider per dependency, and get
 * resolves all four eagerly and constructs a new tracker through newInstance. Both this tracker
 * and LocalyticsTracker take a SearchTrackingHelper and a SessionManager, each from its own
 * provider.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class OptimizelyTracker_Factory implements Provider<OptimizelyTracker> {
  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private OptimizelyTracker_Factory(Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public OptimizelyTracker get() {
    // The four providers are called left to right before the constructor runs. A failure in any
    // lookup propagates out of get, and no partial tracker is created.
    return newInstance(optimizelyHelperProvider.get(), sessionManagerProvider.get(), searchTrackingHelperProvider.get(), loggingHelperProvider.get());
  }

  public static OptimizelyTracker_Factory create(
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new OptimizelyTracker_Factory(optimizelyHelperProvider, sessionManagerProvider, searchTrackingHelperProvider, loggingHelperProvider);
  }

  public static OptimizelyTracker newInstance(OptimizelyHelper optimizelyHelper,
      SessionManager sessionManager, SearchTrackingHelper searchTrackingHelper,
      LoggingHelper loggingHelper) {
    // Parameters are positional and follow the OptimizelyTracker constructor: helper, session
    // manager, search tracking helper, then logging helper.
    return new OptimizelyTracker(optimizelyHelper, sessionManager, searchTrackingHelper, loggingHelper);
  }
}
