/*
 * Fills the dependency fields of a SessionProvider that has already been built. create stores six
 * providers. Each injectMembers call asks every provider for a value and passes it to the matching
 * static inject helper of BaseProvider_MembersInjector. Nothing here constructs the
 * SessionProvider, so construction comes first and injection must finish before the object uses
 * any of these dependencies. One injector can serve many instances; whether those instances share
 * values depends on what the providers return.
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

public final class SessionProvider_MembersInjector implements MembersInjector<SessionProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Private, so instances come only through create. It stores the providers without calling them,
   * so no dependency is resolved until injectMembers runs.
   */
  private SessionProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider,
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

  public static MembersInjector<SessionProvider> create(Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new SessionProvider_MembersInjector(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }

  /**
   * Every call asks each provider for a value exactly once, in the order written. Values are
   * therefore pulled at injection time, not when the injector was created. If a provider throws,
   * the fields after it in this sequence stay unset.
   */
  @Override
  public void injectMembers(SessionProvider instance) {
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
  }
}
