/*
 * Builds TripsProvider objects for Dagger in two stages: get resolves the five constructor
 * dependencies and calls the constructor through newInstance, then fills the six BaseProvider
 * fields and timeHelper by member injection before returning. Because the constructor registers
 * listeners on the cancel-trip and floating-ride notifiers, each get call yields a separate
 * provider with its own subscriptions; whether one instance is reused depends on how the factory
 * is wired. create only stores the providers, so nothing is resolved until get runs.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier;
import com.dranoza.dranoza.api.notifiers.TripsNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TripsProvider_Factory implements Factory<TripsProvider> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<CancelTripNotifier> cancelTripNotifierProvider;

  private final Provider<TripsNotifier> tripsNotifierProvider;

  private final Provider<FloatingRideNotifier> floatingRideNotifierProvider;

  /**
   * The providers from here on match the fields BaseProvider and BaseCachingProvider receive by
   * member injection, in the order TripsProvider_MembersInjector uses.
   */
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Second TimeHelper source, for the member-injected timeHelper field rather than the constructor
   * argument.
   */
  private final Provider<TimeHelper> timeHelperProvider2;

  public TripsProvider_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<TripsNotifier> tripsNotifierProvider,
      Provider<FloatingRideNotifier> floatingRideNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider, Provider<TimeHelper> timeHelperProvider2) {
    this.timeHelperProvider = timeHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.cancelTripNotifierProvider = cancelTripNotifierProvider;
    this.tripsNotifierProvider = tripsNotifierProvider;
    this.floatingRideNotifierProvider = floatingRideNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
    this.timeHelperProvider2 = timeHelperProvider2;
  }

  @Override
  public TripsProvider get() {
    // Construction comes first because member injection needs an instance; until the calls below
    // finish, loggingHelper and the other injected fields are unset.
    TripsProvider instance = newInstance(timeHelperProvider.get(), logoutNotifierProvider.get(), cancelTripNotifierProvider.get(), tripsNotifierProvider.get(), floatingRideNotifierProvider.get());
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    // Runs last, replacing the timeHelper the constructor stored with timeHelperProvider2's value;
    // with one shared TimeHelper both are the same object.
    BaseCachingProvider_MembersInjector.injectTimeHelper(instance, timeHelperProvider2.get());
    return instance;
  }

  /**
   * Only wraps the twelve providers; argument order must match the constructor's, since two
   * parameters share the TimeHelper type and a swap would still type-check.
   */
  public static TripsProvider_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<TripsNotifier> tripsNotifierProvider,
      Provider<FloatingRideNotifier> floatingRideNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider, Provider<TimeHelper> timeHelperProvider2) {
    return new TripsProvider_Factory(
        timeHelperProvider, 
        logoutNotifierProvider, 
        cancelTripNotifierProvider, 
        tripsNotifierProvider, 
        floatingRideNotifierProvider, 
        loggingHelperProvider, 
        sessionManagerProvider, 
        restAdapterHelperProvider, 
        resourceHelperProvider, 
        logHelperProvider, 
        observableSchedulerProvider, 
        timeHelperProvider2);
  }

  /**
   * Calls the constructor alone, with no member injection; a caller using it directly must inject
   * the BaseProvider fields itself, for example with TripsProvider_MembersInjector, before making
   * requests.
   */
  public static TripsProvider newInstance(TimeHelper timeHelper, LogoutNotifier logoutNotifier,
      CancelTripNotifier cancelTripNotifier, TripsNotifier tripsNotifier,
      FloatingRideNotifier floatingRideNotifier) {
    return new TripsProvider(timeHelper, logoutNotifier, cancelTripNotifier, tripsNotifier, floatingRideNotifier);
  }
}
