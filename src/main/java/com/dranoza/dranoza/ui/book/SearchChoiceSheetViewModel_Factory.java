/*
 * Builds SearchChoiceSheetViewModel objects for Dagger from eight providers stored by create. Each
 * get call asks every provider once, in constructor order. It casts each untyped result to its
 * concrete type and passes all eight to newInstance, which calls the view model constructor. The
 * view model therefore receives whatever the providers return at that moment. An object such as
 * the SearchedLocationKeeper is shared across view models only if its provider is scoped.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.FavouriteHotspotRepository;
import com.dranoza.dranoza.api.repositories.PromoRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;

import dagger.internal.Provider;

public final class SearchChoiceSheetViewModel_Factory implements Provider {
  /**
   * This supplies the BaseViewModelTools that reaches the constructor as tools.
   */
  private final Provider toolsProvider;

  private final Provider promoRepositoryProvider;

  private final Provider searchedLocationKeeperProvider;

  private final Provider driverRepositoryProvider;

  private final Provider loggingHelperProvider;

  private final Provider formatHelperProvider;

  /**
   * The field is named favoriteRepository, but get and newInstance type its value as
   * FavouriteHotspotRepository.
   */
  private final Provider favoriteRepositoryProvider;

  private final Provider featureSwitchProvider;

  private SearchChoiceSheetViewModel_Factory(Provider toolsProvider,
      Provider promoRepositoryProvider, Provider searchedLocationKeeperProvider,
      Provider driverRepositoryProvider, Provider loggingHelperProvider,
      Provider formatHelperProvider, Provider favoriteRepositoryProvider,
      Provider featureSwitchProvider) {
    this.toolsProvider = toolsProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public SearchChoiceSheetViewModel get() {
    // The argument order must match newInstance. Because every provider is an untyped Provider, a
    // swapped pair would compile and fail only as a ClassCastException here.
    return newInstance((BaseViewModelTools) toolsProvider.get(), (PromoRepository) promoRepositoryProvider.get(), (SearchedLocationKeeper) searchedLocationKeeperProvider.get(), (DriverRepository) driverRepositoryProvider.get(), (LoggingHelper) loggingHelperProvider.get(), (FormatHelper) formatHelperProvider.get(), (FavouriteHotspotRepository) favoriteRepositoryProvider.get(), (FeatureSwitch) featureSwitchProvider.get());
  }

  /**
   * Parameter order matches the constructor and newInstance, so callers must pass the providers in
   * exactly this order.
   */
  public static SearchChoiceSheetViewModel_Factory create(Provider toolsProvider,
      Provider promoRepositoryProvider, Provider searchedLocationKeeperProvider,
      Provider driverRepositoryProvider, Provider loggingHelperProvider,
      Provider formatHelperProvider, Provider favoriteRepositoryProvider,
      Provider featureSwitchProvider) {
    return new SearchChoiceSheetViewModel_Factory(toolsProvider, promoRepositoryProvider, searchedLocationKeeperProvider, driverRepositoryProvider, loggingHelperProvider, formatHelperProvider, favoriteRepositoryProvider, featureSwitchProvider);
  }

  /**
   * Calls the constructor directly, so a view model can be built from ready objects without any
   * providers.
   */
  public static SearchChoiceSheetViewModel newInstance(BaseViewModelTools tools,
      PromoRepository promoRepository, SearchedLocationKeeper searchedLocationKeeper,
      DriverRepository driverRepository, LoggingHelper loggingHelper, FormatHelper formatHelper,
      FavouriteHotspotRepository favoriteRepository, FeatureSwitch featureSwitch) {
    return new SearchChoiceSheetViewModel(tools, promoRepository, searchedLocationKeeper, driverRepository, loggingHelper, formatHelper, favoriteRepository, featureSwitch);
  }
}
