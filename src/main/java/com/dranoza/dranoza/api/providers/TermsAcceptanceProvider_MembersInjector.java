/*
 * Sets the six base-class members of a TermsAcceptanceProvider that has already been constructed,
 * for instances created outside the factory's get(). injectMembers pulls one value from each
 * stored provider and hands it to the matching static BaseProvider_MembersInjector method, in the
 * same order the factory uses. Constructor arguments are not handled here, so the instance must
 * exist before injectMembers is called.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import rx.Scheduler;

/**
 * Holds only providers, and each injectMembers call queries them anew, so two injected instances
 * may get shared or separate values depending on how each provider is scoped.
 */
public final class TermsAcceptanceProvider_MembersInjector implements MembersInjector<TermsAcceptanceProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private TermsAcceptanceProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider,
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
  public void injectMembers(TermsAcceptanceProvider instance) {
    // The logging helper goes in first and the observable scheduler last; keeping this order
    // matches the factory path.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on that interface; no
   * provider is queried until injectMembers runs.
   */
  public static MembersInjector<TermsAcceptanceProvider> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new TermsAcceptanceProvider_MembersInjector(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }
}
