/*
 * Builds TermsAcceptanceProvider instances for a Dagger graph from eight dependency providers.
 * get() first calls the constructor with the logout notifier and the terms-agreement notifier,
 * then sets six base-class members one by one through BaseProvider_MembersInjector, so an instance
 * is fully wired only when get() returns. create() only stores the providers, and newInstance()
 * runs the constructor call alone, with none of the member injection.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.TermsAgreementNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

import rx.Scheduler;

/**
 * Nothing is cached here: every get() call builds a new instance and asks each stored provider for
 * its value again.
 */
public final class TermsAcceptanceProvider_Factory implements Provider<TermsAcceptanceProvider> {
  /**
   * The first two providers feed the constructor; the remaining six feed member injection after
   * construction.
   */
  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<TermsAgreementNotifier> termsAgreementNotifierProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private TermsAcceptanceProvider_Factory(Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<TermsAgreementNotifier> termsAgreementNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.termsAgreementNotifierProvider = termsAgreementNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public TermsAcceptanceProvider get() {
    // Construction has to come first because each inject call below writes into the instance
    // returned here.
    TermsAcceptanceProvider instance = newInstance(logoutNotifierProvider.get(), termsAgreementNotifierProvider.get());
    // These six calls run in a fixed order, the same one TermsAcceptanceProvider_MembersInjector
    // uses, so both paths set the same members in the same sequence.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    return instance;
  }

  /**
   * Resolves nothing: the providers are kept as given and are only queried when get() runs.
   */
  public static TermsAcceptanceProvider_Factory create(Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<TermsAgreementNotifier> termsAgreementNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new TermsAcceptanceProvider_Factory(logoutNotifierProvider, termsAgreementNotifierProvider, loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider);
  }

  /**
   * Returns an instance whose base-class members have not been injected by this method; callers
   * using it directly must apply member injection themselves.
   */
  public static TermsAcceptanceProvider newInstance(LogoutNotifier logoutNotifier,
      TermsAgreementNotifier termsAgreementNotifier) {
    return new TermsAcceptanceProvider(logoutNotifier, termsAgreementNotifier);
  }
}
