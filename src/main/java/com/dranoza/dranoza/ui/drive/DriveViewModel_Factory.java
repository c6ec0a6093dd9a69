/*
 * Builds DriveViewModel instances for dependency injection from 40 dependencies. create stores one
 * provider per dependency through the private constructor, and each get() asks every provider for
 * its object in argument order, casts it to the expected type and passes the lot to newInstance,
 * which calls the DriveViewModel constructor. The providers are held as raw types, so nothing
 * checks at compile time that each one yields the right type; the casts in get() are the only
 * check. The parameter order of create, the constructor, newInstance and get must stay aligned
 * with the DriveViewModel constructor.
 */
package com.dranoza.dranoza.ui.drive;

import android.content.Context;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.ChargingRepository;
import com.dranoza.dranoza.api.repositories.DriverDelayStatusRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FusedLocationRepository;
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository;
import com.dranoza.dranoza.api.repositories.PausedMembershipRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.CheckForEstimateAndVehicleAvailabilityUseCase;
import com.dranoza.dranoza.helpers.ErrorHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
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

import dagger.internal.Provider;

/**
 * Each field is set once in the constructor and read only in get(); a provider returning something
 * other than the type its field is cast to makes get() throw ClassCastException at that position,
 * before any DriveViewModel exists.
 */
public final class DriveViewModel_Factory implements Provider {

    /**
     * Supplies the Android Context, passed as the first DriveViewModel constructor argument.
     */
    private final Provider contextProvider;

    /**
     * Supplies the PermissionsHelper for the second constructor argument.
     */
    private final Provider permissionsHelperProvider;

    /**
     * Supplies the LocationHelper, third argument; it is a separate dependency from the
     * FusedLocationRepository supplied by locationRepositoryProvider.
     */
    private final Provider locationHelperProvider;

    /**
     * Supplies the HoldTimeCategoriesRepository, fourth argument.
     */
    private final Provider holdTimeCategoriesRepositoryProvider;

    /**
     * Supplies the TimeHelper, fifth argument.
     */
    private final Provider timeHelperProvider;

    /**
     * Supplies the FeatureSwitch, sixth argument; the tracker factory in this package consumes the
     * same type.
     */
    private final Provider featureSwitchProvider;

    /**
     * Supplies the MapLocationsManager, seventh argument.
     */
    private final Provider mapLocationsManagerProvider;

    /**
     * Supplies the MapHelper, eighth argument.
     */
    private final Provider mapHelperProvider;

    /**
     * Supplies the HomeZoneHelper, ninth argument.
     */
    private final Provider homeZoneHelperProvider;

    /**
     * Despite the generic name, it must supply a FusedLocationRepository, the tenth argument, or
     * the cast in get() fails.
     */
    private final Provider locationRepositoryProvider;

    /**
     * Supplies the RegistrationCredentialsHelper, eleventh argument.
     */
    private final Provider registrationCredentialsHelperProvider;

    /**
     * Supplies the DriverRepository, twelfth argument.
     */
    private final Provider driverRepositoryProvider;

    /**
     * Supplies the ParkingRulesUseCase, thirteenth argument.
     */
    private final Provider parkingRulesUseCaseProvider;

    /**
     * Must supply a BaseViewModelTools instance, the fourteenth argument.
     */
    private final Provider toolsProvider;

    /**
     * Supplies the BleHistoryRepository, fifteenth argument.
     */
    private final Provider bleHistoryRepositoryProvider;

    /**
     * Supplies the AccountRepository, sixteenth argument.
     */
    private final Provider accountRepositoryProvider;

    /**
     * Supplies the SavedReservationHelper, seventeenth argument.
     */
    private final Provider savedReservationHelperProvider;

    /**
     * Supplies the PaymentFailureMessageHelper, eighteenth argument.
     */
    private final Provider paymentFailureMessageHelperProvider;

    /**
     * Supplies the StatusHelper, nineteenth argument.
     */
    private final Provider statusHelperProvider;

    /**
     * Supplies the VehicleInteractor, twentieth argument.
     */
    private final Provider vehicleInteractorProvider;

    /**
     * Supplies the PersistenceHelper, twenty-first argument.
     */
    private final Provider persistenceHelperProvider;

    /**
     * Supplies the LoggingHelper, twenty-second argument.
     */
    private final Provider loggingHelperProvider;

    /**
     * Supplies the CheckForEstimateAndVehicleAvailabilityUseCase, twenty-third argument.
     */
    private final Provider checkForEstimateAndVehicleAvailabilityUseCaseProvider;

    /**
     * Supplies the EstimateIdentifierHelper, twenty-fourth argument.
     */
    private final Provider estimateIdentifierHelperProvider;

    /**
     * Supplies the BleHelper, twenty-fifth argument.
     */
    private final Provider bleHelperProvider;

    /**
     * Supplies the SharingHelper, twenty-sixth argument.
     */
    private final Provider sharingHelperProvider;

    /**
     * Supplies the ExternalAppHelper, twenty-seventh argument.
     */
    private final Provider externalAppHelperProvider;

    /**
     * Supplies the LogoutNotifier, twenty-eighth argument.
     */
    private final Provider logoutNotifierProvider;

    /**
     * Supplies the NetworkHelper, twenty-ninth argument.
     */
    private final Provider networkHelperProvider;

    /**
     * Must supply a DriveScreenPermissionsTracker, the thirtieth argument;
     * DriveScreenPermissionsTracker_Factory yields that type, building a new tracker on each
     * get().
     */
    private final Provider driveScreenPermissionsTrackerProvider;

    /**
     * Supplies the CancelTripNotifier, thirty-first argument.
     */
    private final Provider cancelTripNotifierProvider;

    /**
     * Supplies the ReservationRepository, thirty-second argument.
     */
    private final Provider reservationRepositoryProvider;

    /**
     * The name differs from the type: it must supply a PausedMembershipRepository, the
     * thirty-third argument.
     */
    private final Provider updatePauseMembershipRepositoryProvider;

    /**
     * Supplies the ErrorHelper, thirty-fourth argument.
     */
    private final Provider errorHelperProvider;

    /**
     * Supplies the ReportManager, thirty-fifth argument.
     */
    private final Provider reportManagerProvider;

    /**
     * Supplies the SessionManager, thirty-sixth argument.
     */
    private final Provider sessionManagerProvider;

    /**
     * Supplies the ChargingRepository, thirty-seventh argument.
     */
    private final Provider chargingRepositoryProvider;

    /**
     * Supplies the AlertDialogHelper, thirty-eighth argument.
     */
    private final Provider alertDialogHelperProvider;

    /**
     * Supplies the CantFindCarUseCase, thirty-ninth argument; no import names that type, so it
     * resolves from this same package.
     */
    private final Provider cantFindCarUseCaseProvider;

    /**
     * Supplies the DriverDelayStatusRepository, the fortieth and last argument.
     */
    private final Provider driverDelayStatusRepositoryProvider;

    /**
     * Private, so instances come only through create. It stores each provider as given, without
     * null checks and without calling get(), so no dependency is built until get() runs; a null
     * provider surfaces only later, as a NullPointerException inside get().
     */
    private DriveViewModel_Factory(
            final Provider contextProvider1,
            final Provider permissionsHelperProvider1,
            final Provider locationHelperProvider1,
            final Provider holdTimeCategoriesRepositoryProvider1,
            final Provider timeHelperProvider1,
            final Provider featureSwitchProvider1,
            final Provider mapLocationsManagerProvider1,
            final Provider mapHelperProvider1,
            final Provider homeZoneHelperProvider1,
            final Provider locationRepositoryProvider1,
            final Provider registrationCredentialsHelperProvider1,
            final Provider driverRepositoryProvider1,
            final Provider parkingRulesUseCaseProvider1,
            final Provider toolsProvider1,
            final Provider bleHistoryRepositoryProvider1,
            final Provider accountRepositoryProvider1,
            final Provider savedReservationHelperProvider1,
            final Provider paymentFailureMessageHelperProvider1,
            final Provider statusHelperProvider1,
            final Provider vehicleInteractorProvider1,
            final Provider persistenceHelperProvider1,
            final Provider loggingHelperProvider1,
            final Provider checkForEstimateAndVehicleAvailabilityUseCaseProvider1,
            final Provider estimateIdentifierHelperProvider1,
            final Provider bleHelperProvider1,
            final Provider sharingHelperProvider1,
            final Provider externalAppHelperProvider1,
            final Provider logoutNotifierProvider1,
            final Provider networkHelperProvider1,
            final Provider driveScreenPermissionsTrackerProvider1,
            final Provider cancelTripNotifierProvider1,
            final Provider reservationRepositoryProvider1,
            final Provider updatePauseMembershipRepositoryProvider1,
            final Provider errorHelperProvider1,
            final Provider reportManagerProvider1,
            final Provider sessionManagerProvider1,
            final Provider chargingRepositoryProvider1,
            final Provider alertDialogHelperProvider1,
            final Provider cantFindCarUseCaseProvider1,
            final Provider driverDelayStatusRepositoryProvider1
    ) {
        // The assignment order has no effect. What matters is that each parameter lands in the
        // field of the same name, since get() reads the fields by name and casts each one to a
        // fixed type.
        this.contextProvider = contextProvider1;
        this.permissionsHelperProvider = permissionsHelperProvider1;
        this.locationHelperProvider = locationHelperProvider1;
        this.holdTimeCategoriesRepositoryProvider = holdTimeCategoriesRepositoryProvider1;
        this.timeHelperProvider = timeHelperProvider1;
        this.featureSwitchProvider = featureSwitchProvider1;
        this.mapLocationsManagerProvider = mapLocationsManagerProvider1;
        this.mapHelperProvider = mapHelperProvider1;
        this.homeZoneHelperProvider = homeZoneHelperProvider1;
        this.locationRepositoryProvider = locationRepositoryProvider1;
        this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider1;
        this.driverRepositoryProvider = driverRepositoryProvider1;
        this.parkingRulesUseCaseProvider = parkingRulesUseCaseProvider1;
        this.toolsProvider = toolsProvider1;
        this.bleHistoryRepositoryProvider = bleHistoryRepositoryProvider1;
        this.accountRepositoryProvider = accountRepositoryProvider1;
        this.savedReservationHelperProvider = savedReservationHelperProvider1;
        this.paymentFailureMessageHelperProvider = paymentFailureMessageHelperProvider1;
        this.statusHelperProvider = statusHelperProvider1;
        this.vehicleInteractorProvider = vehicleInteractorProvider1;
        this.persistenceHelperProvider = persistenceHelperProvider1;
        this.loggingHelperProvider = loggingHelperProvider1;
        this.checkForEstimateAndVehicleAvailabilityUseCaseProvider = checkForEstimateAndVehicleAvailabilityUseCaseProvider1;
        this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider1;
        this.bleHelperProvider = bleHelperProvider1;
        this.sharingHelperProvider = sharingHelperProvider1;
        this.externalAppHelperProvider = externalAppHelperProvider1;
        this.logoutNotifierProvider = logoutNotifierProvider1;
        this.networkHelperProvider = networkHelperProvider1;
        this.driveScreenPermissionsTrackerProvider = driveScreenPermissionsTrackerProvider1;
        this.cancelTripNotifierProvider = cancelTripNotifierProvider1;
        this.reservationRepositoryProvider = reservationRepositoryProvider1;
        this.updatePauseMembershipRepositoryProvider = updatePauseMembershipRepositoryProvider1;
        this.errorHelperProvider = errorHelperProvider1;
        this.reportManagerProvider = reportManagerProvider1;
        this.sessionManagerProvider = sessionManagerProvider1;
        this.chargingRepositoryProvider = chargingRepositoryProvider1;
        this.alertDialogHelperProvider = alertDialogHelperProvider1;
        this.cantFindCarUseCaseProvider = cantFindCarUseCaseProvider1;
        this.driverDelayStatusRepositoryProvider = driverDelayStatusRepositoryProvider1;
    }

    /**
     * Public way to obtain the factory; it takes the 40 providers in the same order as the
     * DriveViewModel constructor's parameters. Because every parameter is a raw Provider, swapping
     * two still compiles and the mistake shows only in get(): for example, exchanging the
     * TimeHelper provider in slot five with the FeatureSwitch provider in slot six makes the cast
     * to TimeHelper throw ClassCastException.
     */
    public static DriveViewModel_Factory create(
            final Provider contextProvider1,
            final Provider permissionsHelperProvider1,
            final Provider locationHelperProvider1,
            final Provider holdTimeCategoriesRepositoryProvider1,
            final Provider timeHelperProvider1,
            final Provider featureSwitchProvider1,
            final Provider mapLocationsManagerProvider1,
            final Provider mapHelperProvider1,
            final Provider homeZoneHelperProvider1,
            final Provider locationRepositoryProvider1,
            final Provider registrationCredentialsHelperProvider1,
            final Provider driverRepositoryProvider1,
            final Provider parkingRulesUseCaseProvider1,
            final Provider toolsProvider1,
            final Provider bleHistoryRepositoryProvider1,
            final Provider accountRepositoryProvider1,
            final Provider savedReservationHelperProvider1,
            final Provider paymentFailureMessageHelperProvider1,
            final Provider statusHelperProvider1,
            final Provider vehicleInteractorProvider1,
            final Provider persistenceHelperProvider1,
            final Provider loggingHelperProvider1,
            final Provider checkForEstimateAndVehicleAvailabilityUseCaseProvider1,
            final Provider estimateIdentifierHelperProvider1,
            final Provider bleHelperProvider1,
            final Provider sharingHelperProvider1,
            final Provider externalAppHelperProvider1,
            final Provider logoutNotifierProvider1,
            final Provider networkHelperProvider1,
            final Provider driveScreenPermissionsTrackerProvider1,
            final Provider cancelTripNotifierProvider1,
            final Provider reservationRepositoryProvider1,
            final Provider updatePauseMembershipRepositoryProvider1,
            final Provider errorHelperProvider1,
            final Provider reportManagerProvider1,
            final Provider sessionManagerProvider1,
            final Provider chargingRepositoryProvider1,
            final Provider alertDialogHelperProvider1,
            final Provider cantFindCarUseCaseProvider1,
            final Provider driverDelayStatusRepositoryProvider1
    ) {
        // Forwards the parameters by position to the private constructor, which maps each one onto
        // its field.
        return new DriveViewModel_Factory(contextProvider1
                , permissionsHelperProvider1
                , locationHelperProvider1
                , holdTimeCategoriesRepositoryProvider1
                , timeHelperProvider1
                , featureSwitchProvider1
                , mapLocationsManagerProvider1
                , mapHelperProvider1
                , homeZoneHelperProvider1
                , locationRepositoryProvider1
                , registrationCredentialsHelperProvider1
                , driverRepositoryProvider1
                , parkingRulesUseCaseProvider1
                , toolsProvider1
                , bleHistoryRepositoryProvider1
                , accountRepositoryProvider1
                , savedReservationHelperProvider1
                , paymentFailureMessageHelperProvider1
                , statusHelperProvider1
                , vehicleInteractorProvider1
                , persistenceHelperProvider1
                , loggingHelperProvider1
                , checkForEstimateAndVehicleAvailabilityUseCaseProvider1
                , estimateIdentifierHelperProvider1
                , bleHelperProvider1
                , sharingHelperProvider1
                , externalAppHelperProvider1
                , logoutNotifierProvider1
                , networkHelperProvider1
                , driveScreenPermissionsTrackerProvider1
                , cancelTripNotifierProvider1
                , reservationRepositoryProvider1
                , updatePauseMembershipRepositoryProvider1
                , errorHelperProvider1
                , reportManagerProvider1
                , sessionManagerProvider1
                , chargingRepositoryProvider1
                , alertDialogHelperProvider1
                , cantFindCarUseCaseProvider1
                , driverDelayStatusRepositoryProvider1);
    }

    /**
     * Builds a DriveViewModel from ready-made objects, with no providers, for callers that already
     * hold the dependencies. Here the parameters are typed, so a type mismatch is a compile error,
     * unlike in create; there are no checks of its own, so nulls pass straight to the
     * DriveViewModel constructor.
     */
    public static DriveViewModel newInstance(final Context context,
                                             final PermissionsHelper permissionsHelper,
                                             final LocationHelper locationHelper,
                                             final HoldTimeCategoriesRepository holdTimeCategoriesRepository,
                                             final TimeHelper timeHelper,
                                             final FeatureSwitch featureSwitch,
                                             final MapLocationsManager mapLocationsManager,
                                             final MapHelper mapHelper,
                                             final HomeZoneHelper homeZoneHelper,
                                             final FusedLocationRepository locationRepository,
                                             final RegistrationCredentialsHelper registrationCredentialsHelper,
                                             final DriverRepository driverRepository,
                                             final ParkingRulesUseCase parkingRulesUseCase,
                                             final BaseViewModelTools tools,
                                             final BleHistoryRepository bleHistoryRepository,
                                             final AccountRepository accountRepository,
                                             final SavedReservationHelper savedReservationHelper,
                                             final PaymentFailureMessageHelper paymentFailureMessageHelper,
                                             final StatusHelper statusHelper,
                                             final VehicleInteractor vehicleInteractor,
                                             final PersistenceHelper persistenceHelper,
                                             final LoggingHelper loggingHelper,
                                             final CheckForEstimateAndVehicleAvailabilityUseCase checkForEstimateAndVehicleAvailabilityUseCase,
                                             final EstimateIdentifierHelper estimateIdentifierHelper,
                                             final BleHelper bleHelper,
                                             final SharingHelper sharingHelper,
                                             final ExternalAppHelper externalAppHelper,
                                             final LogoutNotifier logoutNotifier,
                                             final NetworkHelper networkHelper,
                                             final DriveScreenPermissionsTracker driveScreenPermissionsTracker,
                                             final CancelTripNotifier cancelTripNotifier,
                                             final ReservationRepository reservationRepository,
                                             final PausedMembershipRepository updatePauseMembershipRepository,
                                             final ErrorHelper errorHelper,
                                             final ReportManager reportManager,
                                             final SessionManager sessionManager,
                                             final ChargingRepository chargingRepository,
                                             final AlertDialogHelper alertDialogHelper,
                                             final CantFindCarUseCase cantFindCarUseCase,
                                             final DriverDelayStatusRepository driverDelayStatusRepository) {
        // Passes all 40 arguments unchanged and in the same order; the DriveViewModel constructor
        // decides what happens to each one.
        return new DriveViewModel(context, permissionsHelper, locationHelper, holdTimeCategoriesRepository, timeHelper, featureSwitch, mapLocationsManager, mapHelper, homeZoneHelper, locationRepository, registrationCredentialsHelper, driverRepository, parkingRulesUseCase, tools, bleHistoryRepository, accountRepository, savedReservationHelper, paymentFailureMessageHelper, statusHelper, vehicleInteractor, persistenceHelper, loggingHelper, checkForEstimateAndVehicleAvailabilityUseCase, estimateIdentifierHelper, bleHelper, sharingHelper, externalAppHelper, logoutNotifier, networkHelper, driveScreenPermissionsTracker, cancelTripNotifier, reservationRepository, updatePauseMembershipRepository, errorHelper, reportManager, sessionManager, chargingRepository, alertDialogHelper, cantFindCarUseCase, driverDelayStatusRepository);
    }

    /**
     * Creates a new DriveViewModel on every call rather than caching one; whether two results
     * share a dependency depends only on what each provider returns.
     */
    @Override
    public DriveViewModel get() {
        // Java evaluates these arguments left to right, so the providers are asked for their
        // objects in field order, context first and driverDelayStatusRepository last. If one
        // provider throws, the later ones are never called and no DriveViewModel is built. Each
        // cast is unchecked at compile time, so a provider yielding the wrong type throws
        // ClassCastException at its own position.
        return newInstance((Context) contextProvider.get()
                , (PermissionsHelper) permissionsHelperProvider.get()
                , (LocationHelper) locationHelperProvider.get()
                , (HoldTimeCategoriesRepository) holdTimeCategoriesRepositoryProvider.get()
                , (TimeHelper) timeHelperProvider.get()
                , (FeatureSwitch) featureSwitchProvider.get()
                , (MapLocationsManager) mapLocationsManagerProvider.get()
                , (MapHelper) mapHelperProvider.get()
                , (HomeZoneHelper) homeZoneHelperProvider.get()
                , (FusedLocationRepository) locationRepositoryProvider.get()
                , (RegistrationCredentialsHelper) registrationCredentialsHelperProvider.get()
                , (DriverRepository) driverRepositoryProvider.get()
                , (ParkingRulesUseCase) parkingRulesUseCaseProvider.get()
                , (BaseViewModelTools) toolsProvider.get()
                , (BleHistoryRepository) bleHistoryRepositoryProvider.get()
                , (AccountRepository) accountRepositoryProvider.get()
                , (SavedReservationHelper) savedReservationHelperProvider.get()
                , (PaymentFailureMessageHelper) paymentFailureMessageHelperProvider.get()
                , (StatusHelper) statusHelperProvider.get()
                , (VehicleInteractor) vehicleInteractorProvider.get()
                , (PersistenceHelper) persistenceHelperProvider.get()
                , (LoggingHelper) loggingHelperProvider.get()
                , (CheckForEstimateAndVehicleAvailabilityUseCase) checkForEstimateAndVehicleAvailabilityUseCaseProvider.get()
                , (EstimateIdentifierHelper) estimateIdentifierHelperProvider.get()
                , (BleHelper) bleHelperProvider.get()
                , (SharingHelper) sharingHelperProvider.get()
                , (ExternalAppHelper) externalAppHelperProvider.get()
                , (LogoutNotifier) logoutNotifierProvider.get()
                , (NetworkHelper) networkHelperProvider.get()
                , (DriveScreenPermissionsTracker) driveScreenPermissionsTrackerProvider.get()
                , (CancelTripNotifier) cancelTripNotifierProvider.get()
                , (ReservationRepository) reservationRepositoryProvider.get()
                , (PausedMembershipRepository) updatePauseMembershipRepositoryProvider.get()
                , (ErrorHelper) errorHelperProvider.get()
                , (ReportManager) reportManagerProvider.get()
                , (SessionManager) sessionManagerProvider.get()
                , (ChargingRepository) chargingRepositoryProvider.get()
                , (AlertDialogHelper) alertDialogHelperProvider.get()
                , (CantFindCarUseCase) cantFindCarUseCaseProvider.get()
                , (DriverDelayStatusRepository) driverDelayStatusRepositoryProvider.get());
    }
}
