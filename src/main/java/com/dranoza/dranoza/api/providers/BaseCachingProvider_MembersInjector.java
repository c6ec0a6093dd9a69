/*
 * Fills the injected fields of an already built BaseCachingProvider: injectMembers asks each
 * stored Provider for a value and assigns the six fields declared by BaseProvider through
 * BaseProvider_MembersInjector, then timeHelper through its own static helper. The constructor and
 * create only store the providers, so nothing is resolved until injectMembers runs, and each call
 * resolves them again. The type parameters only carry the provider's generics through and do not
 * change what is assigned.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class BaseCachingProvider_MembersInjector<ResponseType, ResultType> implements MembersInjector<BaseCachingProvider<ResponseType, ResultType>> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Source for timeHelper, which cacheValid and the caching subscriber read; an instance needs it
   * before its first freshness check or cached response.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  public BaseCachingProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider, Provider<TimeHelper> timeHelperProvider) {
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  /**
   * Same as the constructor, with the type parameters inferred from the call site.
   */
  public static <ResponseType, ResultType> MembersInjector<BaseCachingProvider<ResponseType, ResultType>> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider, Provider<TimeHelper> timeHelperProvider) {
    return new BaseCachingProvider_MembersInjector<ResponseType, ResultType>(
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider,
        timeHelperProvider);
  }

  @Override
  public void injectMembers(BaseCachingProvider<ResponseType, ResultType> instance) {
    // BaseProvider fields go first and timeHelper last; each Provider's get happens here, at
    // injection time.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  /**
   * Being static, it is also called by TripsProvider_Factory and TripsProvider_MembersInjector on
   * instances they hold; it assigns the package-private field directly, which the shared package
   * allows.
   */
  public static <ResponseType, ResultType> void injectTimeHelper(
      BaseCachingProvider<ResponseType, ResultType> instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}
