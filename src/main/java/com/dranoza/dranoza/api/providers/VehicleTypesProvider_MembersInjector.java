/*
 * Fills in the BaseProvider members of a VehicleTypesProvider that already exists, from six
 * Providers stored at construction. injectMembers asks each Provider for a value on every call and
 * passes it to the matching BaseProvider_MembersInjector setter, in the same order the factory
 * follows after construction. create() is the static way to assemble the injector with its
 * Providers.
 */
package com.dranoza.dranoza.api.providers;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.shared.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class VehicleTypesProvider_MembersInjector implements MembersInjector<VehicleTypesProvider> {
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Scheduler> observableSchedulerProvider;

  /**
   * Keeps the Providers only; their values are fetched anew on each injectMembers call.
   */
  public VehicleTypesProvider_MembersInjector(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    this.loggingHelperProvider = loggingHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.observableSchedulerProvider = observableSchedulerProvider;
  }

  @Override
  public void injectMembers(VehicleTypesProvider instance) {
    // No constructor call happens on this path, so TimeHelper, LogoutNotifier and
    // VehicleTypesNotifier are not supplied here, only the inherited members.
    BaseProvider_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseProvider_MembersInjector.injectSessionManager(instance, sessionManagerProvider.get());
    BaseProvider_MembersInjector.injectRestAdapterHelper(instance, restAdapterHelperProvider.get());
    BaseProvider_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseProvider_MembersInjector.injectLogHelper(instance, logHelperProvider.get());
    BaseProvider_MembersInjector.injectObservableScheduler(instance, observableSchedulerProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the Providers must be in the
   * constructor's parameter order.
   */
  public static MembersInjector<VehicleTypesProvider> create(
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<LogHelper> logHelperProvider,
      Provider<Scheduler> observableSchedulerProvider) {
    return new VehicleTypesProvider_MembersInjector(
        loggingHelperProvider,
        sessionManagerProvider,
        restAdapterHelperProvider,
        resourceHelperProvider,
        logHelperProvider,
        observableSchedulerProvider);
  }
}
