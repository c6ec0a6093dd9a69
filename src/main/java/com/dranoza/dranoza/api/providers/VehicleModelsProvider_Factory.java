/*
 * Builds VehicleModelsProvider instances for Dagger in two phases. get() first pulls a TimeHelper,
 * LogoutNotifier and VehicleModelsNotifier from their Providers and passes them to the constructor
 * through newInstance. It then hands six more values to BaseProvider_MembersInjector, which sets
 * the members VehicleModelsProvider inherits from BaseProvider. The nine Providers are captured
 * once and read on every get() call, so each call builds a new provider object, while whether its
 * dependencies are shared depends on how each Provider is bound.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.VehicleModelsNotifier;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VehicleModelsProvider_Factory implements Factory<VehicleModelsProvider> {
  /**
   * Only this Provider and the next two feed the constructor; the six Providers after them feed
   * member injection instead.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<VehicleModelsNotifier> vehicleModelsNotifierProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get() runs.
   */
  public VehicleModelsProvider_Factory(
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleModelsNotifier> vehicleModelsNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.vehicleModelsNotifierProvider = vehicleModelsNotifierProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public VehicleModelsProvider get() {
    // The constructor dependencies are resolved first, and the base members are assigned only
    // after the constructor returns, so none of them is set while it runs.
    VehicleModelsProvider instance = newInstance(
        timeHelperProvider.get(),
        logoutNotifierProvider.get(),
        vehicleModelsNotifierProvider.get());
    // These six calls fill in members declared on BaseProvider; dropping any of them leaves that
    // member unset on the returned instance.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
    return instance;
  }

  /**
   * Static counterpart to the constructor; each Provider must be given in the position of the
   * field it fills.
   */
  public static VehicleModelsProvider_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<VehicleModelsNotifier> vehicleModelsNotifierProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new VehicleModelsProvider_Factory(
        timeHelperProvider,
        logoutNotifierProvider,
        vehicleModelsNotifierProvider,
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider);
  }

  /**
   * Builds with only the three constructor arguments and no member injection, so a caller using
   * this directly must inject the BaseProvider members separately, as
   * VehicleModelsProvider_MembersInjector does.
   */
  public static VehicleModelsProvider newInstance(
      TimeHelper timeHelper,
      LogoutNotifier logoutNotifier,
      VehicleModelsNotifier vehicleModelsNotifier) {
    return new VehicleModelsProvider(timeHelper, logoutNotifier, vehicleModelsNotifier);
  }
}
