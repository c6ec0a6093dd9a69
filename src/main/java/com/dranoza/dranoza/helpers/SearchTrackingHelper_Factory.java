/*
 * Dagger Provider that returns a new SearchTrackingHelper on each get(), built from a
 * SessionManager and a TimeHelper taken from two wrapped providers. create() only keeps the
 * providers, and newInstance() builds the helper from dependencies passed in directly.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class SearchTrackingHelper_Factory implements Provider<SearchTrackingHelper> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private SearchTrackingHelper_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public SearchTrackingHelper get() {
    // The session manager is resolved before the time helper, matching the constructor; neither is
    // cached between calls.
    return newInstance(sessionManagerProvider.get(), timeHelperProvider.get());
  }

  public static SearchTrackingHelper_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new SearchTrackingHelper_Factory(sessionManagerProvider, timeHelperProvider);
  }

  public static SearchTrackingHelper newInstance(SessionManager sessionManager,
      TimeHelper timeHelper) {
    return new SearchTrackingHelper(sessionManager, timeHelper);
  }
}
