/*
 * Builds RefreshTokenProvider instances from eight dependency providers: get() calls the
 * constructor with the logout notifier and the refresh-token notifier, then sets six base-class
 * members through BaseProvider_MembersInjector before returning. The constructor registers the new
 * instance as the notifier's refresh listener, so that registration happens during construction,
 * before any of the six members are set. create() only stores the providers, and newInstance()
 * runs the constructor alone.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.RefreshTokenNotifier;
import com.dranoza.dranoza.api.providers.BaseProvider_MembersInjector;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

import rx.Scheduler;

public final class RefreshTokenProvider_Factory implements Provider<RefreshTokenProvider> {
  /**
   * The first two providers supply constructor arguments; the other six supply members injected
   * after construction.
   */
  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<RefreshTokenNotifier> refreshTokenNotifierProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private RefreshTokenProvider_Factory(Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<RefreshTokenNotifier> refreshTokenNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.refreshTokenNotifierProvider = refreshTokenNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public RefreshTokenProvider get() {
    // Must precede the inject calls since they write into this instance; the refresh-listener
    // registration also happens inside this call.
    RefreshTokenProvider instance = newInstance(logoutNotifierProvider.get(), refreshTokenNotifierProvider.get());
    // These are the same six members in the same order as in RefreshTokenProvider_MembersInjector,
    // so instances from either path receive identical wiring.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    return instance;
  }

  /**
   * No provider is queried here; values are pulled only when get() runs.
   */
  public static RefreshTokenProvider_Factory create(Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<RefreshTokenNotifier> refreshTokenNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new RefreshTokenProvider_Factory(logoutNotifierProvider, refreshTokenNotifierProvider, loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }

  /**
   * Skips member injection but still registers the listener, since that step lives in the
   * constructor.
   */
  public static RefreshTokenProvider newInstance(LogoutNotifier logoutNotifierhandler,
      RefreshTokenNotifier refreshTokenNotifier) {
    return new RefreshTokenProvider(logoutNotifierhandler, refreshTokenNotifier);
  }
}
