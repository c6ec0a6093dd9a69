/*
 * Injects the seven member fields of an existing TripsProvider: six declared by BaseProvider and
 * timeHelper from BaseCachingProvider. It holds no providers for the constructor dependencies,
 * because those are final fields set only by the TripsProvider constructor. injectMembers resolves
 * every provider on each call and passes the values to the static helpers of the classes that
 * declare the fields.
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

public final class TripsProvider_MembersInjector implements MembersInjector<TripsProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  public TripsProvider_MembersInjector(Provider<LoggingHelper> loggingHelperProvider,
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
   * Same as the constructor; the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<TripsProvider> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider, Provider<TimeHelper> timeHelperProvider) {
    return new TripsProvider_MembersInjector(loggingHelperProvider, sessionManagerProvider, restAdapterHelperProvider, resourceHelperProvider, logHelperProvider, observableSchedulerProvider, timeHelperProvider);
  }

  /**
   * Neither constructs the provider nor touches the notifier subscriptions its constructor set up;
   * the final call replaces the timeHelper the constructor stored.
   */
  @Override
  public void injectMembers(TripsProvider instance) {
    // BaseProvider fields are assigned before timeHelper, the same order
    // BaseCachingProvider_MembersInjector uses, so both injectors leave a provider in the same
    // state.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    BaseCachingProvider_MembersInjector.injectTimeHelper(instance, timeHelperProvider.get());
  }
}
