/*
 * Builds VehicleTypesProvider instances for Dagger in two phases. get() first resolves a
 * TimeHelper, LogoutNotifier and VehicleTypesNotifier and passes them to the constructor through
 * newInstance. It then passes six more resolved values to BaseProvider_MembersInjector to set the
 * inherited BaseProvider members. The Providers are stored once and read on every get() call, so
 * each call yields a new provider object, while whether its dependencies are shared depends on
 * each Provider's binding.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.VehicleTypesNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VehicleTypesProvider_Factory implements Factory<VehicleTypesProvider> {
  /**
   * With the next two Providers, this one supplies the constructor arguments; the remaining six
   * serve member injection.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  /**
   * Supplies the VehicleTypesNotifier that becomes the constructor's third argument.
   */
  private final Provider<VehicleTypesNotifier> typesNotifierProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Only stores the Providers; no dependency is requested until get() is called.
   */
  public VehicleTypesProvider_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleTypesNotifier> typesNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.typesNotifierProvider = typesNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public VehicleTypesProvider get() {
    // Construction comes before injection, so the six base members are not yet assigned while the
    // VehicleTypesProvider constructor runs.
    VehicleTypesProvider instance = newInstance(
        timeHelperProvider.get(),
        logoutNotifierProvider.get(),
        typesNotifierProvider.get());
    // Sets the members declared on BaseProvider, one Provider.get() per member; omitting a line
    // leaves that member unset on the returned object.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor; the Providers must be passed in the same positions as
   * the fields they fill.
   */
  public static VehicleTypesProvider_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleTypesNotifier> typesNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new VehicleTypesProvider_Factory(
        timeHelperProvider,
        logoutNotifierProvider,
        typesNotifierProvider,
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider);
  }

  /**
   * Creates the object from the three constructor arguments alone, with no member injection, so
   * the BaseProvider members must be supplied separately, for example through
   * VehicleTypesProvider_MembersInjector.
   */
  public static VehicleTypesProvider newInstance(
      TimeHelper timeHelper,
      LogoutNotifier logoutNotifier,
      VehicleTypesNotifier typesNotifier) {
    return new VehicleTypesProvider(timeHelper, logoutNotifier, typesNotifier);
  }
}
