/*
 * Supplies EndTripReportManager objects to Dagger from four providers: time, tracker,
 * vehicle-condition report use case and logging. The create method wraps the providers, get
 * resolves each one, and newInstance calls the manager's constructor with them in that same order.
 */
package com.dranoza.dranoza.helpers.reporting;

import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.drive.checkinhub.VehicleConditionReportUseCase;

import dagger.internal.Provider;

public final class EndTripReportManager_Factory implements Provider<EndTripReportManager> {
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * Private constructor, so only create builds this factory; no provider is called until get.
   */
  private EndTripReportManager_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.timeHelperProvider = timeHelperProvider;
    this.trackerProvider = trackerProvider;
    this.vehicleConditionReportUseCaseProvider = vehicleConditionReportUseCaseProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public EndTripReportManager get() {
    // Each call fetches values from the four providers left to right and constructs a new manager;
    // a provider that throws stops construction before the constructor runs.
    return newInstance(timeHelperProvider.get(), trackerProvider.get(), vehicleConditionReportUseCaseProvider.get(), loggingHelperProvider.get());
  }

  public static EndTripReportManager_Factory create(Provider<TimeHelper> timeHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<VehicleConditionReportUseCase> vehicleConditionReportUseCaseProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new EndTripReportManager_Factory(timeHelperProvider, trackerProvider, vehicleConditionReportUseCaseProvider, loggingHelperProvider);
  }

  /**
   * Lets callers pass already-built dependencies in the constructor's parameter order without
   * going through providers.
   */
  public static EndTripReportManager newInstance(TimeHelper timeHelper, Tracker tracker,
      VehicleConditionReportUseCase vehicleConditionReportUseCase,
      LoggingHelper loggingHelper) {
    return new EndTripReportManager(timeHelper, tracker, vehicleConditionReportUseCase, loggingHelper);
  }
}
