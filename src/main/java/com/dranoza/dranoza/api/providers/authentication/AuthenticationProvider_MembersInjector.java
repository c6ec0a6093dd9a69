/*
 * Fills in the six BaseProvider fields of an AuthenticationProvider that already exists, taking
 * one value from each stored provider per call. It repeats the field steps of the provider
 * factory's get without constructing anything, so it serves objects created elsewhere.
 */
package com.dranoza.dranoza.api.providers.authentication;

import com.dranoza.dranoza.api.providers.BaseProvider_MembersInjector;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthenticationProvider_MembersInjector implements MembersInjector<AuthenticationProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Only stores the providers. Their values are fetched each time injectMembers runs.
   */
  public AuthenticationProvider_MembersInjector(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<AuthenticationProvider> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new AuthenticationProvider_MembersInjector(
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider);
  }

  @Override
  public void injectMembers(AuthenticationProvider instance) {
    // Each call sets all six fields again from new provider results, so injecting the same object
    // twice replaces the earlier values. The order matches AuthenticationProvider_Factory.get.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(
        instance, observableSchedulerProvider.get());
  }
}
