/*
 * Builds EndTripProgressViewModel instances from eight providers: BaseViewModelTools,
 * LoggingHelper, SavedReservationHelper, FeatureSwitch, VehicleInteractor, ReservationRepository,
 * ReportManager and EndTripReportManager. The constructor is private, so create is the only way to
 * build the factory. Each get call then reads one value from every provider and forwards them by
 * position to newInstance, which calls the view model constructor. Calling newInstance directly
 * skips the providers altogether.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "deprecation"
})
public final class EndTripProgressViewModel_Factory implements Provider<EndTripProgressViewModel> {
  // Providers are stored instead of resolved values, so each get call obtains its dependencies at
  // the moment the view model is created.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<VehicleInteractor> vehicleInteractorProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  // The two report managers come from separate providers. Each get call fetches both, and their
  // positions in newInstance must stay matched to the constructor.
  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<EndTripReportManager> endTripReportManagerProvider;

  private EndTripProgressViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider) {
    this.toolsProvider = toolsProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.vehicleInteractorProvider = vehicleInteractorProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.endTripReportManagerProvider = endTripReportManagerProvider;
  }

  @Override
  public EndTripProgressViewModel get() {
    // Each provider's get runs once per view model, in constructor-argument order. If one throws,
    // later providers are not queried and no view model is created.
    return newInstance(toolsProvider.get(), loggingHelperProvider.get(), savedReservationHelperProvider.get(), featureSwitchProvider.get(), vehicleInteractorProvider.get(), reservationRepositoryProvider.get(), reportManagerProvider.get(), endTripReportManagerProvider.get());
  }

  // Takes the providers in the same order as the private constructor and stores them as given,
  // without null checks.
  public static EndTripProgressViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider) {
    return new EndTripProgressViewModel_Factory(toolsProvider, loggingHelperProvider, savedReservationHelperProvider, featureSwitchProvider, vehicleInteractorProvider, reservationRepositoryProvider, reportManagerProvider, endTripReportManagerProvider);
  }

  // Passes the parameters straight to the constructor in the same order, with no checks of its
  // own.
  public static EndTripProgressViewModel newInstance(BaseViewModelTools tools,
      LoggingHelper loggingHelper, SavedReservationHelper savedReservationHelper,
      FeatureSwitch featureSwitch, VehicleInteractor vehicleInteractor,
      ReservationRepository reservationRepository, ReportManager reportManager,
      EndTripReportManager endTripReportManager) {
    return new EndTripProgressViewModel(tools, loggingHelper, savedReservationHelper, featureSwitch, vehicleInteractor, reservationRepository, reportManager, endTripReportManager);
  }
}
