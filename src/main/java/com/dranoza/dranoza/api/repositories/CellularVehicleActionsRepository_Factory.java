/*
 * Builds CellularVehicleActionsRepository objects from nine providers, the widest set among these
 * factories. They cover the REST adapter, registration credentials, two logging helpers,
 * resources, tracking, time, BLE and feature switches. create captures the nine providers
 * unresolved. get resolves every one on each call and passes them to newInstance, which calls the
 * constructor. Each get therefore returns a new repository, and a failure in any provider stops
 * construction before the constructor runs.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class CellularVehicleActionsRepository_Factory implements Provider<CellularVehicleActionsRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  /**
   * Provider for LoggingHelper, kept separate from logHelperProvider below because the constructor
   * takes both types.
   */
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Keeps each provider in a final field; no provider's get is called until the factory's own get
   * runs.
   */
  private CellularVehicleActionsRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<FeatureSwitch> featureSwitchProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.logHelperProvider = logHelperProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  /**
   * Resolves the nine providers left to right, in constructor order. LoggingHelper and LogHelper
   * are separate types passed third and seventh, so swapping them would be a compile error rather
   * than a silent mix-up. The same holds for the other seven, which are all distinct types.
   */
  @Override
  public CellularVehicleActionsRepository get() {
    return newInstance(restAdapterHelperProvider.get(), registrationCredentialsHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get(), trackerProvider.get(), timeHelperProvider.get(), logHelperProvider.get(), bleHelperProvider.get(), featureSwitchProvider.get());
  }

  public static CellularVehicleActionsRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<LogHelper> logHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<FeatureSwitch> featureSwitchProvider) {
    return new CellularVehicleActionsRepository_Factory(restAdapterHelperProvider, registrationCredentialsHelperProvider, loggingHelperProvider, resourceHelperProvider, trackerProvider, timeHelperProvider, logHelperProvider, bleHelperProvider, featureSwitchProvider);
  }

  /**
   * Takes all nine resolved dependencies in constructor order and builds the repository without
   * touching any provider.
   */
  public static CellularVehicleActionsRepository newInstance(RestAdapterHelper restAdapterHelper,
      RegistrationCredentialsHelper registrationCredentialsHelper, LoggingHelper loggingHelper,
      ResourceHelper resourceHelper, Tracker tracker, TimeHelper timeHelper, LogHelper logHelper,
      BleHelper bleHelper, FeatureSwitch featureSwitch) {
    return new CellularVehicleActionsRepository(restAdapterHelper, registrationCredentialsHelper, loggingHelper, resourceHelper, tracker, timeHelper, logHelper, bleHelper, featureSwitch);
  }
}
