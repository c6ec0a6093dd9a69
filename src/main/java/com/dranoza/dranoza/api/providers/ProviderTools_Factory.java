/*
 * Dagger factory for ProviderTools: it stores one provider per constructor dependency, and get
 * resolves all seven and passes them to newInstance, which calls the ProviderTools constructor
 * directly. create wraps the providers into a factory, while newInstance lets callers build
 * ProviderTools from ready values without going through providers.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Provider;

import rx.Scheduler;

/**
 * Supplies ProviderTools for BaseProviderWithTools. Each get() builds a new ProviderTools from fresh
 * lookups, and nothing is cached here.
 */
public final class ProviderTools_Factory implements Provider<ProviderTools> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * Private; use create. The providers must arrive in this order because get passes their values
   * positionally to the ProviderTools constructor.
   */
  private ProviderTools_Factory(Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<RestAdapterHelper> restAdapterHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider, Provider<Scheduler> observableSchedulerProvider, Provider<LogoutNotifier> logoutNotifierProvider) {  
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
  }

  /**
   * The provider get calls happen in field order before the constructor runs, so if any provider
   * throws, no ProviderTools is built.
   */
  @Override
  public ProviderTools get() {  
    return newInstance(loggingHelperProvider.get(), sessionManagerProvider.get(), restAdapterHelperProvider.get(), resourceHelperProvider.get(), logHelperProvider.get(), observableSchedulerProvider.get(), logoutNotifierProvider.get());
  }

  public static ProviderTools_Factory create(Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider, Provider<RestAdapterHelper> restAdapterHelperProvider, Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider, Provider<Scheduler> observableSchedulerProvider, Provider<LogoutNotifier> logoutNotifierProvider) {  
    return new ProviderTools_Factory(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider, logoutNotifierProvider);
  }

  /**
   * Argument order matches the ProviderTools constructor; the seven parameter types are all
   * distinct, so a swapped pair would not compile.
   */
  public static ProviderTools newInstance(LoggingHelper loggingHelper, SessionManager sessionManager, RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper, LogHelper logHelper, Scheduler observableScheduler, LogoutNotifier logoutNotifier) {  
    return new ProviderTools(loggingHelper, sessionManager, restAdapterHelper, resourceHelper, logHelper, observableScheduler, logoutNotifier);
  }
}
