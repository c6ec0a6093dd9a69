/*
 * Supplies TripDetailViewModel objects to Dagger from twenty-two providers. These are a view-state
 * converter, view-model tools, a cancel-trip notifier, a range of helpers, and six repositories:
 * reservations, accounts, drivers, vehicle features, reverse geocoding and help-center content.
 * create stores the providers, get resolves every one and passes the values to newInstance, and
 * newInstance is the only place that calls the view model's constructor. The factory keeps no
 * state besides the provider references, so each get builds a new view model. Whether its
 * dependencies are shared with other view models depends on how each provider is scoped.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.api.notifiers.CancelTripNotifier;
import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AxleHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.feedback.AppRatingPromptHelper;

import dagger.internal.Provider;

public final class TripDetailViewModel_Factory implements Provider<TripDetailViewModel> {
  /**
   * The converter comes first in every parameter list here; it is resolved through its own
   * provider like the other dependencies, so this factory does not depend on how the converter is
   * built.
   */
  private final Provider<TripDetailViewStateConverter> converterProvider;

  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  /**
   * FeatureSwitch also reaches the floating and round-trip converter factories; this provider is
   * resolved separately for the view model.
   */
  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * This is the first of six repository providers; they are interleaved with helpers rather than
   * grouped, so a new dependency must keep the constructor's order in the fields, create, get and
   * newInstance alike.
   */
  private final Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider;

  private final Provider<AppRatingPromptHelper> appRatingPromptHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * WebRedirectHelper and AlertDialogHelper are also injected into TripDetailFragment's base
   * classes; here they reach the view model through separate providers, so each side gets whatever
   * its own provider returns.
   */
  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<CancelTripNotifier> cancelTripNotifierProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  /**
   * TimeHelper is also supplied to both converter factories and to the fragment injector; whether
   * one object is shared across them depends on the provider's scope.
   */
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider;

  private final Provider<AxleHelper> axleHelperProvider;

  /**
   * The constructor is private, so the only way in is create; it just stores the twenty-two
   * providers and calls none of them, so building the factory never triggers dependency creation.
   */
  private TripDetailViewModel_Factory(Provider<TripDetailViewStateConverter> converterProvider,
      Provider<BaseViewModelTools> toolsProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<AppRatingPromptHelper> appRatingPromptHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider,
      Provider<AxleHelper> axleHelperProvider) {
    // The assignment order matches the parameter order, which is also the order that get and
    // newInstance use.
    this.converterProvider = converterProvider;
    this.toolsProvider = toolsProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.vehicleFeaturesRepositoryProvider = vehicleFeaturesRepositoryProvider;
    this.appRatingPromptHelperProvider = appRatingPromptHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.cancelTripNotifierProvider = cancelTripNotifierProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.vehicleBannersCarouselHelperProvider = vehicleBannersCarouselHelperProvider;
    this.axleHelperProvider = axleHelperProvider;
  }

  @Override
  public TripDetailViewModel get() {
    // Resolves the providers strictly left to right, from converterProvider to axleHelperProvider.
    // If one throws, for example the twelfth, statusHelperProvider, the first eleven have already
    // been resolved and no view model is built.
    return newInstance(converterProvider.get(), toolsProvider.get(), formatHelperProvider.get(), savedReservationHelperProvider.get(), featureSwitchProvider.get(), vehicleFeaturesRepositoryProvider.get(), appRatingPromptHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), driverRepositoryProvider.get(), webRedirectHelperProvider.get(), accountRepositoryProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), cancelTripNotifierProvider.get(), reservationRepositoryProvider.get(), persistenceHelperProvider.get(), timeHelperProvider.get(), networkHelperProvider.get(), helpCenterRepositoryProvider.get(), alertDialogHelperProvider.get(), vehicleBannersCarouselHelperProvider.get(), axleHelperProvider.get());
  }

  /**
   * Static entry point that mirrors the constructor's parameter list one for one; every call
   * returns a separate factory. No argument is checked for null here, so a null provider shows up
   * only as an exception when get calls it.
   */
  public static TripDetailViewModel_Factory create(
      Provider<TripDetailViewStateConverter> converterProvider,
      Provider<BaseViewModelTools> toolsProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<AppRatingPromptHelper> appRatingPromptHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<CancelTripNotifier> cancelTripNotifierProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider,
      Provider<AxleHelper> axleHelperProvider) {
    return new TripDetailViewModel_Factory(converterProvider, toolsProvider, formatHelperProvider, savedReservationHelperProvider, featureSwitchProvider, vehicleFeaturesRepositoryProvider, appRatingPromptHelperProvider, reverseGeocodeRepositoryProvider, driverRepositoryProvider, webRedirectHelperProvider, accountRepositoryProvider, statusHelperProvider, loggingHelperProvider, cancelTripNotifierProvider, reservationRepositoryProvider, persistenceHelperProvider, timeHelperProvider, networkHelperProvider, helpCenterRepositoryProvider, alertDialogHelperProvider, vehicleBannersCarouselHelperProvider, axleHelperProvider);
  }

  /**
   * Builds the view model from values that are already resolved, skipping all providers; the
   * argument list must stay in the same order as the view model constructor's parameters.
   */
  public static TripDetailViewModel newInstance(TripDetailViewStateConverter converter,
      BaseViewModelTools tools, FormatHelper formatHelper,
      SavedReservationHelper savedReservationHelper, FeatureSwitch featureSwitch,
      VehicleFeaturesRepository vehicleFeaturesRepository,
      AppRatingPromptHelper appRatingPromptHelper,
      ReverseGeocodeRepository reverseGeocodeRepository, DriverRepository driverRepository,
      WebRedirectHelper webRedirectHelper, AccountRepository accountRepository,
      StatusHelper statusHelper, LoggingHelper loggingHelper,
      CancelTripNotifier cancelTripNotifier, ReservationRepository reservationRepository,
      PersistenceHelper persistenceHelper, TimeHelper timeHelper, NetworkHelper networkHelper,
      HelpCenterRepository helpCenterRepository, AlertDialogHelper alertDialogHelper,
      VehicleBannersCarouselHelper vehicleBannersCarouselHelper, AxleHelper axleHelper) {
    // A plain new call, so each invocation returns a distinct view model even when the same
    // helpers are passed in.
    return new TripDetailViewModel(converter, tools, formatHelper, savedReservationHelper, featureSwitch, vehicleFeaturesRepository, appRatingPromptHelper, reverseGeocodeRepository, driverRepository, webRedirectHelper, accountRepository, statusHelper, loggingHelper, cancelTripNotifier, reservationRepository, persistenceHelper, timeHelper, networkHelper, helpCenterRepository, alertDialogHelper, vehicleBannersCarouselHelper, axleHelper);
  }
}
