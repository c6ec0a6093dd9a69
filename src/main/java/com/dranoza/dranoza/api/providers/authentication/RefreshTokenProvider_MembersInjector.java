/*
 * Fills in the six base-class members of a RefreshTokenProvider that has already been constructed.
 * injectMembers takes one value from each stored provider and passes it to the matching static
 * method of BaseProvider_MembersInjector, in the same sequence the factory's get() uses.
 * Constructor dependencies are outside its reach, including the refresh-token notifier the
 * constructor registers with, so the instance must be built first.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.api.providers.BaseProvider_MembersInjector;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.Scheduler;

/**
 * Stores providers rather than values, so each injectMembers call queries every provider again.
 */
public final class RefreshTokenProvider_MembersInjector implements MembersInjector<RefreshTokenProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private RefreshTokenProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public void injectMembers(RefreshTokenProvider instance) {
    // These writes happen after construction, so the listener registered in the constructor can
    // already exist before any of these members are set.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
  }

  /**
   * Exposes the injector only through the MembersInjector interface; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<RefreshTokenProvider> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new RefreshTokenProvider_MembersInjector(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }
}
