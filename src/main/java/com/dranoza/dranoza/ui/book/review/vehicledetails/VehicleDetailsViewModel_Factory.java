/*
 * Builds VehicleDetailsViewModel instances for Dagger from twenty-one dependency providers. create
 * stores the providers. Each get() call then pulls one value from every provider in a fixed order
 * and hands them to newInstance, which calls the view model's constructor directly. Because get()
 * constructs a new view model on every call, any reuse belongs to whoever holds this factory, such
 * as the map binding declared in VehicleDetailsViewModel_HiltModules. newInstance can also be
 * called by itself with dependencies already in hand, skipping the providers entirely.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.api.repositories.VehicleBannersRepository;
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.BookingHelper;
import com.dranoza.dranoza.helpers.EstimateIdentifierHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.banners.VehicleBannersCarouselHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.review.promotion_rewards.PromotionDiscountBannerViewStateConverter;
import com.dranoza.dranoza.ui.shared.TimesSelectionManager;
import com.dranoza.dranoza.ui.shared.fuelIncluded.FuelIncludedUseCase;

import dagger.internal.Provider;

public final class VehicleDetailsViewModel_Factory implements Provider<VehicleDetailsViewModel> {
  /**
   * Providers are stored unresolved and read only inside get(), so building the factory creates
   * none of the view model's dependencies.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<TimesSelectionManager> timesSelectionManagerProvider;

  private final Provider<BookingHelper> bookingHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * FormatHelper and TimeHelper are also injected into VehicleDetailsFragment by its members
   * injector; whether the view model and the fragment end up sharing one object depends on the
   * binding's scope, not on this factory.
   */
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  /**
   * Like every field here, this is read only when get() runs, so a change in what it supplies
   * affects view models created afterwards but never one already built.
   */
  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * LoggingHelper is likewise requested by the fragment's injector, so the same binding serves
   * both the screen and its view model.
   */
  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  private final Provider<FuelIncludedUseCase> fuelIncludedUseCaseProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  /**
   * The last two providers are also the last two constructor arguments; appending a new dependency
   * after them leaves every existing position in get() and newInstance unchanged.
   */
  private final Provider<VehicleBannersRepository> vehicleBannersRepositoryProvider;

  private final Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider;

  /**
   * Private, so create is the only way to obtain a factory. It only stores references, with no
   * null checks, so a null provider surfaces later as a NullPointerException inside get().
   */
  private VehicleDetailsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<TimesSelectionManager> timesSelectionManagerProvider,
      Provider<BookingHelper> bookingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<FuelIncludedUseCase> fuelIncludedUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<VehicleBannersRepository> vehicleBannersRepositoryProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.timesSelectionManagerProvider = timesSelectionManagerProvider;
    this.bookingHelperProvider = bookingHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.vehicleFeaturesRepositoryProvider = vehicleFeaturesRepositoryProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
    this.fuelIncludedUseCaseProvider = fuelIncludedUseCaseProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.estimateIdentifierHelperProvider = estimateIdentifierHelperProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.promotionDiscountBannerViewStateConverterProvider = promotionDiscountBannerViewStateConverterProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.vehicleBannersRepositoryProvider = vehicleBannersRepositoryProvider;
    this.vehicleBannersCarouselHelperProvider = vehicleBannersCarouselHelperProvider;
  }

  @Override
  public VehicleDetailsViewModel get() {
    return newInstance(toolsProvider.get(), timesSelectionManagerProvider.get(), bookingHelperProvider.get(), accountRepositoryProvider.get(), formatHelperProvider.get(), timeHelperProvider.get(), vehicleFeaturesRepositoryProvider.get(), externalAppHelperProvider.get(), featureSwitchProvider.get(), loggingHelperProvider.get(), costEstimateRepositoryProvider.get(), vehicleAvailabilityRepositoryProvider.get(), fuelIncludedUseCaseProvider.get(), reservationRepositoryProvider.get(), searchTrackingHelperProvider.get(), estimateIdentifierHelperProvider.get(), reverseGeocodeRepositoryProvider.get(), promotionDiscountBannerViewStateConverterProvider.get(), rewardsHelperProvider.get(), vehicleBannersRepositoryProvider.get(), vehicleBannersCarouselHelperProvider.get());
  }

  /**
   * Static entry point matching the private constructor one for one. Each parameter has a distinct
   * type argument, so the compiler rejects two providers passed in the wrong slots. Adding a
   * dependency still means changing this signature, the constructor, the field list, get() and
   * newInstance together, keeping the same position in each.
   */
  public static VehicleDetailsViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<TimesSelectionManager> timesSelectionManagerProvider,
      Provider<BookingHelper> bookingHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<VehicleFeaturesRepository> vehicleFeaturesRepositoryProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<FuelIncludedUseCase> fuelIncludedUseCaseProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<EstimateIdentifierHelper> estimateIdentifierHelperProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<PromotionDiscountBannerViewStateConverter> promotionDiscountBannerViewStateConverterProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<VehicleBannersRepository> vehicleBannersRepositoryProvider,
      Provider<VehicleBannersCarouselHelper> vehicleBannersCarouselHelperProvider) {
    return new VehicleDetailsViewModel_Factory(toolsProvider, timesSelectionManagerProvider, bookingHelperProvider, accountRepositoryProvider, formatHelperProvider, timeHelperProvider, vehicleFeaturesRepositoryProvider, externalAppHelperProvider, featureSwitchProvider, loggingHelperProvider, costEstimateRepositoryProvider, vehicleAvailabilityRepositoryProvider, fuelIncludedUseCaseProvider, reservationRepositoryProvider, searchTrackingHelperProvider, estimateIdentifierHelperProvider, reverseGeocodeRepositoryProvider, promotionDiscountBannerViewStateConverterProvider, rewardsHelperProvider, vehicleBannersRepositoryProvider, vehicleBannersCarouselHelperProvider);
  }

  /**
   * A plain constructor call with no providers, usable wherever the dependencies are already
   * built; it forwards all twenty-one arguments in the order the view model's constructor takes
   * them, so it must be updated whenever that constructor changes.
   */
  public static VehicleDetailsViewModel newInstance(BaseViewModelTools tools,
      TimesSelectionManager timesSelectionManager, BookingHelper bookingHelper,
      AccountRepository accountRepository, FormatHelper formatHelper, TimeHelper timeHelper,
      VehicleFeaturesRepository vehicleFeaturesRepository, ExternalAppHelper externalAppHelper,
      FeatureSwitch featureSwitch, LoggingHelper loggingHelper,
      CostEstimateRepository costEstimateRepository,
      VehicleAvailabilityRepository vehicleAvailabilityRepository,
      FuelIncludedUseCase fuelIncludedUseCase, ReservationRepository reservationRepository,
      SearchTrackingHelper searchTrackingHelper, EstimateIdentifierHelper estimateIdentifierHelper,
      ReverseGeocodeRepository reverseGeocodeRepository,
      PromotionDiscountBannerViewStateConverter promotionDiscountBannerViewStateConverter,
      RewardsHelper rewardsHelper, VehicleBannersRepository vehicleBannersRepository,
      VehicleBannersCarouselHelper vehicleBannersCarouselHelper) {
    // Returns a new object on every call with no caching, matching get(), which delegates here.
    return new VehicleDetailsViewModel(tools, timesSelectionManager, bookingHelper, accountRepository, formatHelper, timeHelper, vehicleFeaturesRepository, externalAppHelper, featureSwitch, loggingHelper, costEstimateRepository, vehicleAvailabilityRepository, fuelIncludedUseCase, reservationRepository, searchTrackingHelper, estimateIdentifierHelper, reverseGeocodeRepository, promotionDiscountBannerViewStateConverter, rewardsHelper, vehicleBannersRepository, vehicleBannersCarouselHelper);
  }
}
