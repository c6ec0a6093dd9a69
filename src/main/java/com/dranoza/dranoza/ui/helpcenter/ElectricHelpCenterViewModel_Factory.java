/*
 * Builds ElectricHelpCenterViewModel instances from five providers: the view model tools, a
 * NetworkHelper, a help center repository, a reservation repository and a time helper. create
 * captures the providers, get resolves each one and forwards the values to newInstance, and
 * newInstance runs the constructor. The factory keeps no state beyond the five final provider
 * references.
 */
package com.dranoza.dranoza.ui.helpcenter;

import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ElectricHelpCenterViewModel_Factory implements Provider<ElectricHelpCenterViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The constructor is private, so outside code can obtain a factory only through create.
   */
  private ElectricHelpCenterViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ElectricHelpCenterViewModel get() {
    // The providers are resolved left to right in constructor parameter order, once per call, and
    // a new view model is returned each time. If one provider throws, the remaining providers are
    // not asked and nothing is built.
    return newInstance(toolsProvider.get(), networkHelperProvider.get(), helpCenterRepositoryProvider.get(), reservationRepositoryProvider.get(), timeHelperProvider.get());
  }

  public static ElectricHelpCenterViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ElectricHelpCenterViewModel_Factory(toolsProvider, networkHelperProvider, helpCenterRepositoryProvider, reservationRepositoryProvider, timeHelperProvider);
  }

  /**
   * Lets callers construct the view model directly from instances they already have.
   */
  public static ElectricHelpCenterViewModel newInstance(BaseViewModelTools tools,
      NetworkHelper networkHelper, HelpCenterRepository helpCenterRepository,
      ReservationRepository reservationRepository, TimeHelper timeHelper) {
    return new ElectricHelpCenterViewModel(tools, networkHelper, helpCenterRepository, reservationRepository, timeHelper);
  }
}
