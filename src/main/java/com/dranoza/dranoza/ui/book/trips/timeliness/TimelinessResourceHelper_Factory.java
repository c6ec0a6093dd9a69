/*
 * Builds TimelinessResourceHelper instances from four dependencies. create stores one provider per
 * dependency. Each get() call asks every provider for a value in constructor order and passes the
 * values to newInstance, so every get() returns a new helper. TimelinessViewModel_Factory receives
 * this helper through a provider, which can be this factory or a wrapper around it.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

/**
 * Is itself a Provider, so a view model factory can hold it as a dependency source.
 */
public final class TimelinessResourceHelper_Factory implements Provider<TimelinessResourceHelper> {
  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private, so instances come only from create. The providers are not called until get().
   */
  private TimelinessResourceHelper_Factory(Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Fetches the four values left to right. If any provider throws, no helper is built.
   */
  @Override
  public TimelinessResourceHelper get() {
    return newInstance(optimizelyHelperProvider.get(), sessionManagerProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get());
  }

  public static TimelinessResourceHelper_Factory create(
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new TimelinessResourceHelper_Factory(optimizelyHelperProvider, sessionManagerProvider, loggingHelperProvider, resourceHelperProvider);
  }

  /**
   * Performs no checks, so null arguments reach the constructor unchanged.
   */
  public static TimelinessResourceHelper newInstance(OptimizelyHelper optimizelyHelper,
      SessionManager sessionManager, LoggingHelper loggingHelper, ResourceHelper resourceHelper) {
    return new TimelinessResourceHelper(optimizelyHelper, sessionManager, loggingHelper, resourceHelper);
  }
}
