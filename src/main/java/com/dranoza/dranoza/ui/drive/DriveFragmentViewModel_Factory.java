/*
 * Builds DriveFragmentViewModel instances for Dagger. The constructor or create() stores 42
 * javax.inject providers, one per view model dependency. get() asks each provider for its value
 * and passes the results to newInstance, which calls the view model constructor. The constructor,
 * create, get and newInstance all use the same parameter order. Nothing is resolved before get(),
 * and each get() call returns a new view model.
 */
package com.dranoza.dranoza.ui.drive;

import android.content.Context;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.notifiers.FloatingRideNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CancelTripRepository;
import com.dranoza.dranoza.api.repositories.CurrentTripRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FusedLocationRepository;
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.TripRepository;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase;
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.HomeZoneHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.helpers.PaymentFailureMessageHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.reporting.ReportManager;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository;
import com.dranoza.dranoza.ui.drive.vehicleactions.VehicleInteractor;
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, it must return a usable view model from each get() call without arguments.
 */
public final class DriveFragmentViewModel_Factory implements Factory<DriveFragmentViewModel> {
  /**
   * First of the 42 providers and the first view model argument. Under Dagger, a scoped binding
   * returns the same instance on every get(), while an unscoped one returns a new instance each
   * time.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<MapLocationsManager> mapLocationsManagerProvider;

  /**
   * Tenth view model argument.
   */
  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<HomeZoneHelper> homeZoneHelperProvider;

  /**
   * Its type is FusedLocationRepository even though the name says locationRepository. The argument
   * position, not the field name, decides which view model parameter it feeds.
   */
  private final Provider<FusedLocationRepository> locationRepositoryProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<BleHistoryRepository> bleHistoryRepositoryProvider;

  private final Provider<TripRepository> tripRepositoryProvider;

  /**
   * Its type comes from this package, so it needs no import. It is the nineteenth view model
   * argument.
   */
  private final Provider<BleAndCellularVehicleActions> bleAndCellularVehicleActionsProvider;

  /**
   * Twentieth view model argument.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<VehicleInteractor> vehicleInteractorProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<CheckForEstimateAndVehicleAvailabilityUseCase> checkForEstimateAndVehicleAvailabilityUseCaseProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<BleHelper> bleHelperProvider;

  /**
   * Thirtieth view model argument.
   */
  private final Provider<SharingHelper> sharingHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Another type from this package; it is the thirty-fourth view model argument.
   */
  private final Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider;

  private final Provider<CurrentTripRepository> currentTripRepositoryProvider;

  private final Provider<CancelTripNotifier> cancelTripNotifierProvider;

  private final Provider<FloatingRideNotifier> floatingRideNotifierProvider;

  private final Provider<CancelTripRepository> cancelTripRepositoryProvider;

  /**
   * Its type is PausedMembershipRepository; it is the thirty-ninth view model argument.
   */
  private final Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider;

  /**
   * Fortieth view model argument.
   */
  private final Provider<ErrorHelper> errorHelperProvider;

  private final Provider<ReportManager> reportManagerProvider;

  /**
   * Last provider, matching the view model's forty-second and final parameter.
   */
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Stores each provider without calling it, so building the factory never builds a dependency. A
   * null provider is accepted here and fails with a NullPointerException only when get()
   * dereferences it.
   */
  public DriveFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<MapLocationsManager> mapLocationsManagerProvider, Provider<MapHelper> mapHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<BleAndCellularVehicleActions> bleAndCellularVehicleActionsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<CheckForEstimateAndVehicleAvailabilityUseCase> checkForEstimateAndVehicleAvailabilityUseCaseProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider,
      Provider<CurrentTripRepository> currentTripRepositoryProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<FloatingRideNotifier> floatingRideNotifierProvider,
      Provider<CancelTripRepository> cancelTripRepositoryProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<ReportManager> reportManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // The assignments follow the parameter list, so each field keeps the provider passed in the
    // matching position.
    this.contextProvider = contextProvider;
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.holdTimeCategoriesRepositoryProvider = holdTimeCategoriesRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.mapLocationsManagerProvider = mapLocationsManagerProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.homeZoneHelperProvider = homeZoneHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.parkingRulesUseCaseProvider = parkingRulesUseCaseProvider;
    this.toolsProvider = toolsProvider;
    this.bleHistoryRepositoryProvider = bleHistoryRepositoryProvider;
    this.tripRepositoryProvider = tripRepositoryProvider;
    this.bleAndCellularVehicleActionsProvider = bleAndCellularVehicleActionsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.vehicleInteractorProvider = vehicleInteractorProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.checkForEstimateAndVehicleAvailabilityUseCaseProvider = checkForEstimateAndVehicleAvailabilityUseCaseProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.sharingHelperProvider = sharingHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.driveScreenPermissionsTrackerProvider = driveScreenPermissionsTrackerProvider;
    this.currentTripRepositoryProvider = currentTripRepositoryProvider;
    this.cancelTripNotifierProvider = cancelTripNotifierProvider;
    this.floatingRideNotifierProvider = floatingRideNotifierProvider;
    this.cancelTripRepositoryProvider = cancelTripRepositoryProvider;
    this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider;
    this.errorHelperProvider = errorHelperProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Each call builds a new view model. Whether its dependencies are shared with earlier calls
   * depends on each provider's binding scope, not on this factory.
   */
  @Override
  public DriveFragmentViewModel get() {
    // Java evaluates arguments left to right, so providers are resolved in field order, from the
    // context to the session manager. If one throws, the later providers are never called and no
    // view model is created.
    return newInstance(contextProvider.get(), dispatcherFactoryProvider.get(), permissionsHelperProvider.get(), locationHelperProvider.get(), holdTimeCategoriesRepositoryProvider.get(), timeHelperProvider.get(), formatHelperProvider.get(), featureSwitchProvider.get(), mapLocationsManagerProvider.get(), mapHelperProvider.get(), homeZoneHelperProvider.get(), locationRepositoryProvider.get(), registrationCredentialsHelperProvider.get(), driverRepositoryProvider.get(), parkingRulesUseCaseProvider.get(), toolsProvider.get(), bleHistoryRepositoryProvider.get(), tripRepositoryProvider.get(), bleAndCellularVehicleActionsProvider.get(), accountRepositoryProvider.get(), savedReservationHelperProvider.get(), paymentFailureMessageHelperProvider.get(), statusHelperProvider.get(), vehicleInteractorProvider.get(), persistenceHelperProvider.get(), loggingHelperProvider.get(), checkForEstimateAndVehicleAvailabilityUseCaseProvider.get(), estimateIdentifierHelperProvider.get(), bleHelperProvider.get(), sharingHelperProvider.get(), externalAppHelperProvider.get(), logoutNotifierProvider.get(), networkHelperProvider.get(), driveScreenPermissionsTrackerProvider.get(), currentTripRepositoryProvider.get(), cancelTripNotifierProvider.get(), floatingRideNotifierProvider.get(), cancelTripRepositoryProvider.get(), updatePauseMembershipRepositoryProvider.get(), errorHelperProvider.get(), reportManagerProvider.get(), sessionManagerProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the same 42 providers in the same order and
   * returns a new factory.
   */
  public static DriveFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<HoldTimeCategoriesRepository> holdTimeCategoriesRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<MapLocationsManager> mapLocationsManagerProvider, Provider<MapHelper> mapHelperProvider,
      Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<ParkingRulesUseCase> parkingRulesUseCaseProvider,
      Provider<BaseViewModelTools> toolsProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider,
      Provider<TripRepository> tripRepositoryProvider,
      Provider<BleAndCellularVehicleActions> bleAndCellularVehicleActionsProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<PaymentFailureMessageHelper> paymentFailureMessageHelperProvider,
      Provider<StatusHelper> statusHelperProvider,
      Provider<VehicleInteractor> vehicleInteractorProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<CheckForEstimateAndVehicleAvailabilityUseCase> checkForEstimateAndVehicleAvailabilityUseCaseProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<SharingHelper> sharingHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<LogoutNotifier> logoutNotifierProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<DriveScreenPermissionsTracker> driveScreenPermissionsTrackerProvider,
      Provider<CurrentTripRepository> currentTripRepositoryProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<FloatingRideNotifier> floatingRideNotifierProvider,
      Provider<CancelTripRepository> cancelTripRepositoryProvider,
      Provider<PausedMembershipRepository> updatePauseMembershipRepositoryProvider,
      Provider<ErrorHelper> errorHelperProvider, Provider<ReportManager> reportManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    // Each provider has a distinct type argument, so passing two providers in the wrong order
    // fails to compile instead of wiring the wrong dependency.
    return new DriveFragmentViewModel_Factory(contextProvider, dispatcherFactoryProvider, permissionsHelperProvider, locationHelperProvider, holdTimeCategoriesRepositoryProvider, timeHelperProvider, formatHelperProvider, featureSwitchProvider, mapLocationsManagerProvider, mapHelperProvider, homeZoneHelperProvider, locationRepositoryProvider, registrationCredentialsHelperProvider, driverRepositoryProvider, parkingRulesUseCaseProvider, toolsProvider, bleHistoryRepositoryProvider, tripRepositoryProvider, bleAndCellularVehicleActionsProvider, accountRepositoryProvider, savedReservationHelperProvider, paymentFailureMessageHelperProvider, statusHelperProvider, vehicleInteractorProvider, persistenceHelperProvider, loggingHelperProvider, checkForEstimateAndVehicleAvailabilityUseCaseProvider, estimateIdentifierHelperProvider, bleHelperProvider, sharingHelperProvider, externalAppHelperProvider, logoutNotifierProvider, networkHelperProvider, driveScreenPermissionsTrackerProvider, currentTripRepositoryProvider, cancelTripNotifierProvider, floatingRideNotifierProvider, cancelTripRepositoryProvider, updatePauseMembershipRepositoryProvider, errorHelperProvider, reportManagerProvider, sessionManagerProvider);
  }

  /**
   * Builds the view model directly from ready instances, with no providers involved. get() routes
   * through here, so construction is done in one place. No argument is checked for null here.
   */
  public static DriveFragmentViewModel newInstance(Context context,
      CoroutineDispatcherFactory dispatcherFactory, PermissionsHelper permissionsHelper,
      LocationHelper locationHelper,
      HoldTimeCategoriesRepository holdTimeCategoriesRepository, TimeHelper timeHelper,
      FormatHelper formatHelper, FeatureSwitch featureSwitch,
      MapLocationsManager mapLocationsManager, MapHelper mapHelper, HomeZoneHelper homeZoneHelper,
      FusedLocationRepository locationRepository,
      RegistrationCredentialsHelper registrationCredentialsHelper, DriverRepository driverRepository,
      ParkingRulesUseCase parkingRulesUseCase, BaseViewModelTools tools,
      BleHistoryRepository bleHistoryRepository, TripRepository tripRepository,
      BleAndCellularVehicleActions bleAndCellularVehicleActions, AccountRepository accountRepository,
      SavedReservationHelper savedReservationHelper,
      PaymentFailureMessageHelper paymentFailureMessageHelper, StatusHelper statusHelper,
      VehicleInteractor vehicleInteractor, PersistenceHelper persistenceHelper,
      LoggingHelper loggingHelper,
      CheckForEstimateAndVehicleAvailabilityUseCase checkForEstimateAndVehicleAvailabilityUseCase,
      EstimateIdentifierHelper estimateIdentifierHelper, BleHelper bleHelper,
      SharingHelper sharingHelper, ExternalAppHelper externalAppHelper,
      LogoutNotifier logoutNotifier, NetworkHelper networkHelper,
      DriveScreenPermissionsTracker driveScreenPermissionsTracker,
      CurrentTripRepository currentTripRepository, CancelTripNotifier cancelTripNotifier,
      FloatingRideNotifier floatingRideNotifier, CancelTripRepository cancelTripRepository,
      PausedMembershipRepository updatePauseMembershipRepository, ErrorHelper errorHelper,
      ReportManager reportManager, SessionManager sessionManager) {
    // Each argument feeds the view model constructor parameter at the same position. If that
    // constructor changes, this call, the fields, the factory constructor, create and get must all
    // change with it.
    return new DriveFragmentViewModel(context, dispatcherFactory, permissionsHelper, locationHelper, holdTimeCategoriesRepository, timeHelper, formatHelper, featureSwitch, mapLocationsManager, mapHelper, homeZoneHelper, locationRepository, registrationCredentialsHelper, driverRepository, parkingRulesUseCase, tools, bleHistoryRepository, tripRepository, bleAndCellularVehicleActions, accountRepository, savedReservationHelper, paymentFailureMessageHelper, statusHelper, vehicleInteractor, persistenceHelper, loggingHelper, checkForEstimateAndVehicleAvailabilityUseCase, estimateIdentifierHelper, bleHelper, sharingHelper, externalAppHelper, logoutNotifier, networkHelper, driveScreenPermissionsTracker, currentTripRepository, cancelTripNotifier, floatingRideNotifier, cancelTripRepository, updatePauseMembershipRepository, errorHelper, reportManager, sessionManager);
  }
}
