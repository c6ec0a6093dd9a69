/*
 * Builds TripCostEstimateViewModel instances for Dagger from fourteen providers. create wraps the
 * providers into a factory. Each get call pulls one value from every provider in a fixed order and
 * passes the values to newInstance, which calls the view model constructor. newInstance is static
 * and takes plain values, so a view model can be built from explicit dependencies without any
 * providers. Nothing is cached here, so every get returns a new view model.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepository;
import com.dranoza.dranoza.api.repositories.RouteDirectionRepository;
import com.dranoza.dranoza.api.repositories.SearchRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.HomeZoneHelper;
import com.dranoza.dranoza.helpers.LocationSearchUseCase;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.PlacesHelper;
import com.dranoza.dranoza.helpers.RouteHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.shared.SearchedLocationKeeper;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class TripCostEstimateViewModel_Factory implements Provider<TripCostEstimateViewModel> {
  // Each field holds a provider, not a dependency, so dependencies are resolved anew on each get
  // call rather than once at factory creation.
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<SearchedLocationKeeper> searchedLocationKeeperProvider;

  private final Provider<FloatingEstimateRepository> floatingEstimateRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<RouteDirectionRepository> routeDirectionRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<HomeZoneHelper> homeZoneHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<RouteHelper> routeHelperProvider;

  private final Provider<LocationSearchUseCase> locationSearchUseCaseProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  // Private: only create calls it, and it stores the fourteen providers in the same order as its
  // parameters.
  private TripCostEstimateViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<FloatingEstimateRepository> floatingEstimateRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<MapHelper> mapHelperProvider,
      Provider<RouteDirectionRepository> routeDirectionRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<RouteHelper> routeHelperProvider,
      Provider<LocationSearchUseCase> locationSearchUseCaseProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.searchedLocationKeeperProvider = searchedLocationKeeperProvider;
    this.floatingEstimateRepositoryProvider = floatingEstimateRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.routeDirectionRepositoryProvider = routeDirectionRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.homeZoneHelperProvider = homeZoneHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.routeHelperProvider = routeHelperProvider;
    this.locationSearchUseCaseProvider = locationSearchUseCaseProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.placesHelperProvider = placesHelperProvider;
  }

  // Java evaluates arguments left to right, so the providers are called in field order,
  // toolsProvider first and placesHelperProvider last. If one throws, the later providers are not
  // called and no view model is built. Two get calls yield two separate view models, but their
  // dependencies may be shared if their providers are scoped.
  @Override
  public TripCostEstimateViewModel get() {
    return newInstance(toolsProvider.get(), searchedLocationKeeperProvider.get(), floatingEstimateRepositoryProvider.get(), accountRepositoryProvider.get(), mapHelperProvider.get(), routeDirectionRepositoryProvider.get(), timeHelperProvider.get(), homeZoneHelperProvider.get(), formatHelperProvider.get(), routeHelperProvider.get(), locationSearchUseCaseProvider.get(), loggingHelperProvider.get(), searchRepositoryProvider.get(), placesHelperProvider.get());
  }

  // Each call returns a new factory. The fourteen parameter types are all distinct, so a
  // misordered call is a compile error rather than a swapped dependency.
  public static TripCostEstimateViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchedLocationKeeper> searchedLocationKeeperProvider,
      Provider<FloatingEstimateRepository> floatingEstimateRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<MapHelper> mapHelperProvider,
      Provider<RouteDirectionRepository> routeDirectionRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<HomeZoneHelper> homeZoneHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<RouteHelper> routeHelperProvider,
      Provider<LocationSearchUseCase> locationSearchUseCaseProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PlacesHelper> placesHelperProvider) {
    return new TripCostEstimateViewModel_Factory(toolsProvider, searchedLocationKeeperProvider, floatingEstimateRepositoryProvider, accountRepositoryProvider, mapHelperProvider, routeDirectionRepositoryProvider, timeHelperProvider, homeZoneHelperProvider, formatHelperProvider, routeHelperProvider, locationSearchUseCaseProvider, loggingHelperProvider, searchRepositoryProvider, placesHelperProvider);
  }

  // Forwards all fourteen arguments to the TripCostEstimateViewModel constructor in the same
  // order, with no checks. Any null therefore reaches the constructor unchanged, and any
  // constructor signature change must be matched here and in get.
  public static TripCostEstimateViewModel newInstance(BaseViewModelTools tools,
      SearchedLocationKeeper searchedLocationKeeper,
      FloatingEstimateRepository floatingEstimateRepository, AccountRepository accountRepository,
      MapHelper mapHelper, RouteDirectionRepository routeDirectionRepository, TimeHelper timeHelper,
      HomeZoneHelper homeZoneHelper, FormatHelper formatHelper, RouteHelper routeHelper,
      LocationSearchUseCase locationSearchUseCase, LoggingHelper loggingHelper,
      SearchRepository searchRepository, PlacesHelper placesHelper) {
    return new TripCostEstimateViewModel(tools, searchedLocationKeeper, floatingEstimateRepository, accountRepository, mapHelper, routeDirectionRepository, timeHelper, homeZoneHelper, formatHelper, routeHelper, locationSearchUseCase, loggingHelper, searchRepository, placesHelper);
  }
}
