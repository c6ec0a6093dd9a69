/*
 * Dagger Provider that assembles a SavedReservationHelper from six dependencies: context, session
 * manager, persistence helper, logging helper, time helper and logout notifier. create() stores
 * the six providers without querying them. Each get() resolves all six in constructor order and
 * returns a new helper. newInstance() is the direct path for callers that already hold the
 * dependencies.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

public final class SavedReservationHelper_Factory implements Provider<SavedReservationHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * Parameter order here, in create() and in newInstance() must stay in line with the
   * SavedReservationHelper constructor; the six types differ, so a mismatch shows up at compile
   * time.
   */
  private SavedReservationHelper_Factory(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  @Override
  public SavedReservationHelper get() {
    // The six providers are queried in a fixed order on each call; if one throws, the values
    // already resolved are dropped and no helper is returned.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), persistenceHelperProvider.get(), loggingHelperProvider.get(), timeHelperProvider.get(), logoutNotifierProvider.get());
  }

  public static SavedReservationHelper_Factory create(Provider<Context> contextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider) {
    return new SavedReservationHelper_Factory(contextProvider, sessionManagerProvider, persistenceHelperProvider, loggingHelperProvider, timeHelperProvider, logoutNotifierProvider);
  }

  public static SavedReservationHelper newInstance(Context context,
      SessionManager sessionManager, PersistenceHelper persistenceHelper,
      LoggingHelper loggingHelper, TimeHelper timeHelper, LogoutNotifier logoutNotifier) {
    return new SavedReservationHelper(context, sessionManager, persistenceHelper, loggingHelper, timeHelper, logoutNotifier);
  }
}
