/*
 * Builds TripCompletedViewModel instances from twelve dependency providers. create stores the
 * providers, get resolves each one and passes the results to newInstance, and newInstance calls
 * the view model's constructor with them in a fixed argument order. Every call to get builds a new
 * view model, since nothing is cached in this class. Callers that already hold all twelve
 * dependencies can skip the providers and call newInstance directly.
 */
package com.dranoza.dranoza.ui.drive.rating;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.PririmexWrapper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.reporting.EndTripReportManager;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.SessionManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class TripCompletedViewModel_Factory implements Provider<TripCompletedViewModel> {
  /**
   * These providers are held for the lifetime of the factory and read only in get. Their order
   * matches the argument order that newInstance passes to the view model constructor.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<OptimizelyHelper> optimizelyHelperProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PririmexWrapper> pririmexWrapperProvider;

  private final Provider<EndTripReportManager> endTripReportManagerProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  /**
   * Private, so instances come only from create. It only assigns the twelve providers and calls
   * none of them.
   */
  private TripCompletedViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PririmexWrapper> pririmexWrapperProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.optimizelyHelperProvider = optimizelyHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.pririmexWrapperProvider = pririmexWrapperProvider;
    this.endTripReportManagerProvider = endTripReportManagerProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  /**
   * Resolves all twelve providers in argument order on every call, so each call yields a new view
   * model. Whether the dependencies inside it are shared between calls depends on each provider's
   * own binding. If any provider throws, the later providers are not called and no view model is
   * built.
   */
  @Override
  public TripCompletedViewModel get() {
    return newInstance(toolsProvider.get(), optimizelyHelperProvider.get(), sessionManagerProvider.get(), timeHelperProvider.get(), savedReservationHelperProvider.get(), reservationRepositoryProvider.get(), featureSwitchProvider.get(), accountRepositoryProvider.get(), pririmexWrapperProvider.get(), endTripReportManagerProvider.get(), rewardsHelperProvider.get(), driverRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory. It passes the providers through unchanged, in the
   * same order as the private constructor, and resolves none of them.
   */
  public static TripCompletedViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<OptimizelyHelper> optimizelyHelperProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<PririmexWrapper> pririmexWrapperProvider,
      Provider<EndTripReportManager> endTripReportManagerProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new TripCompletedViewModel_Factory(toolsProvider, optimizelyHelperProvider, sessionManagerProvider, timeHelperProvider, savedReservationHelperProvider, reservationRepositoryProvider, featureSwitchProvider, accountRepositoryProvider, pririmexWrapperProvider, endTripReportManagerProvider, rewardsHelperProvider, driverRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved and forwards them unchanged to the view model
   * constructor. Nothing here checks for null, so a null argument reaches the constructor as is.
   * Each of the twelve parameters has a distinct type, so swapping two arguments at a call site
   * fails to compile.
   */
  public static TripCompletedViewModel newInstance(BaseViewModelTools tools,
      OptimizelyHelper optimizelyHelper, SessionManager sessionManager, TimeHelper timeHelper,
      SavedReservationHelper savedReservationHelper, ReservationRepository reservationRepository,
      FeatureSwitch featureSwitch, AccountRepository accountRepository,
      PririmexWrapper pririmexWrapper, EndTripReportManager endTripReportManager,
      RewardsHelper rewardsHelper, DriverRepository driverRepository) {
    return new TripCompletedViewModel(tools, optimizelyHelper, sessionManager, timeHelper, savedReservationHelper, reservationRepository, featureSwitch, accountRepository, pririmexWrapper, endTripReportManager, rewardsHelper, driverRepository);
  }
}
