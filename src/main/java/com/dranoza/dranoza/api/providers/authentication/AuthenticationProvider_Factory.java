/*
 * Builds AuthenticationProvider objects for the dependency graph from twelve providers. The first
 * six feed the constructor through newInstance. The other six are BaseProvider fields, set
 * afterwards on the new object through BaseProvider_MembersInjector. create only wraps the
 * providers, and no dependency is resolved until get is called.
 */
package com.dranoza.dranoza.api.providers.authentication;

import android.content.Context;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.AuthenticationNotifier;
import com.dranoza.dranoza.api.providers.BaseProvider_MembersInjector;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.sift.SiftHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AuthenticationProvider_Factory implements Factory<AuthenticationProvider> {
  /**
   * The first six providers match the AuthenticationProvider constructor parameters, in the same
   * order.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SiftHelper> siftHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<AuthenticationNotifier> authenticationNotifierProvider;

  private final Provider<Context> contextProvider;

  /**
   * The remaining six supply fields declared on BaseProvider, which the constructor does not take.
   */
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependencies.
   */
  public AuthenticationProvider_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<SiftHelper> siftHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<AuthenticationNotifier> authenticationNotifierProvider,
      Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.trackerProvider = trackerProvider;
    this.siftHelperProvider = siftHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.authenticationNotifierProvider = authenticationNotifierProvider;
    this.contextProvider = contextProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public AuthenticationProvider get() {
    // Each call asks every provider again. Whether that gives a new or a shared dependency depends
    // on how each provider is scoped, not on this factory.
    AuthenticationProvider instance =
        newInstance(
            timeHelperProvider.get(),
            trackerProvider.get(),
            siftHelperProvider.get(),
            logoutNotifierProvider.get(),
            authenticationNotifierProvider.get(),
            contextProvider.get());
    // Field injection runs only after the constructor returns, so the six base fields are unset
    // during construction and must not be used there. The order matches
    // AuthenticationProvider_MembersInjector.injectMembers.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(
        instance, observableSchedulerProvider.get());
    return instance;
  }

  public static AuthenticationProvider_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<SiftHelper> siftHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<AuthenticationNotifier> authenticationNotifierProvider,
      Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    // Static entry point that does the same as calling the constructor with these twelve
    // providers.
    return new AuthenticationProvider_Factory(
        timeHelperProvider,
        trackerProvider,
        siftHelperProvider,
        logoutNotifierProvider,
        authenticationNotifierProvider,
        contextProvider,
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider);
  }

  /**
   * Builds the object from the six constructor arguments only. An object made this way lacks the
   * base fields until something injects them.
   */
  public static AuthenticationProvider newInstance(
      TimeHelper timeHelper,
      Tracker tracker,
      SiftHelper siftHelper,
      LogoutNotifier logoutNotifier,
      AuthenticationNotifier authenticationNotifier,
      Context context) {
    return new AuthenticationProvider(
        timeHelper, tracker, siftHelper, logoutNotifier, authenticationNotifier, context);
  }
}
