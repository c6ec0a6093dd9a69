/*
 * Builds RewardDetailsViewModel instances for Dagger from five dependency providers. create stores
 * the providers without resolving them. Each get() then pulls one value from every provider and
 * hands them to newInstance, which calls the view-model constructor. newInstance is static, so
 * code that already holds the five dependencies can build the view model without a factory object.
 */
package com.dranoza.dranoza.ui.rewards.history.details;

import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.rewards.RewardsConverter;

import dagger.internal.Provider;

public final class RewardDetailsViewModel_Factory implements Provider<RewardDetailsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<RewardsConverter> rewardsConverterProvider;

  /**
   * Private, so instances come only through create. Only provider references are kept here, so
   * nothing is resolved or built until get() runs.
   */
  private RewardDetailsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<RewardsConverter> rewardsConverterProvider) {
    this.toolsProvider = toolsProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.rewardsConverterProvider = rewardsConverterProvider;
  }

  @Override
  public RewardDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. Every call
    // returns a new view model, and nothing is cached in this class. All five parameter types
    // differ, so passing an argument in the wrong slot fails to compile instead of silently
    // swapping dependencies.
    return newInstance(toolsProvider.get(), rewardsRepositoryProvider.get(), reservationRepositoryProvider.get(), formatHelperProvider.get(), rewardsConverterProvider.get());
  }

  public static RewardDetailsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<RewardsConverter> rewardsConverterProvider) {
    return new RewardDetailsViewModel_Factory(toolsProvider, rewardsRepositoryProvider, reservationRepositoryProvider, formatHelperProvider, rewardsConverterProvider);
  }

  /**
   * Mirrors the constructor exactly, so a change to the view model's constructor must be repeated
   * here, in get(), in create() and in the fields.
   */
  public static RewardDetailsViewModel newInstance(BaseViewModelTools tools,
      RewardsRepository rewardsRepository, ReservationRepository reservationRepository,
      FormatHelper formatHelper, RewardsConverter rewardsConverter) {
    return new RewardDetailsViewModel(tools, rewardsRepository, reservationRepository, formatHelper, rewardsConverter);
  }
}
