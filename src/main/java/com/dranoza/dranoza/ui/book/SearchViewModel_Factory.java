/*
 * Builds SearchViewModel objects for Dagger by holding one Provider per constructor dependency and
 * resolving those providers only when a view model is requested. create wraps 23 providers in a
 * factory. get asks each provider for its value and passes the results to newInstance, which calls
 * the SearchViewModel constructor directly. The providers are the factory's only state: they are
 * fixed at construction, shared by every get call, and the factory never keeps a SearchViewModel
 * itself. The 23 parameters appear in one fixed order in the constructor, create, newInstance and
 * the SearchViewModel constructor call, and that order has to stay aligned everywhere.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.StatusHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.GlobalApiErrorListener;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.search.FavouritesUseCase;
import com.dranoza.dranoza.ui.search.SearchUseCase;

import dagger.internal.Provider;

/**
 * Implements Provider so Dagger can use this class like any other binding source; whoever needs a
 * SearchViewModel calls only get and never deals with the 23 dependencies directly.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_Factory implements Provider<SearchViewModel> {
  // Each Provider field is assigned once in the constructor and read only in get. None is
  // null-checked, so a null provider passed to create does not fail when the factory is built; it
  // fails with a NullPointerException on the first get that reaches it.
  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SearchResultsInfoDialogViewController> infoDialogViewControllerProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<FavouritesUseCase> favouritesUseCaseProvider;

  private final Provider<BaseViewModelTools> viewModelToolsProvider;

  private final Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider;

  private final Provider<StatusHelper> statusHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<GlobalApiErrorListener> globalApiErrorHandlerProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider;

  private final Provider<PromptUseCase> promptUseCaseProvider;

  private final Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider;

  private final Provider<SearchLocationUseCase> searchLocationUseCaseProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RateHelper> rateHelperProvider;

  // Private, so create is the only way to obtain a factory; callers cannot bypass it to build one
  // with a different parameter order.
  private SearchViewModel_Factory(Provider<TimeHelper> timeHelperProvider,
      Provider<SearchResultsInfoDialogViewController> infoDialogViewControllerProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider,
      Provider<BaseViewModelTools> viewModelToolsProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<GlobalApiErrorListener> globalApiErrorHandlerProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PromptUseCase> promptUseCaseProvider,
      Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider,
      Provider<SearchLocationUseCase> searchLocationUseCaseProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<RateHelper> rateHelperProvider) {
    // These assignments only store references and invoke no provider, so creating the factory
    // builds no dependency, and any failure inside a provider surfaces only later, from get.
    this.timeHelperProvider = timeHelperProvider;
    this.infoDialogViewControllerProvider = infoDialogViewControllerProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.favouritesUseCaseProvider = favouritesUseCaseProvider;
    this.viewModelToolsProvider = viewModelToolsProvider;
    this.reverseGeocodeRepositoryProvider = reverseGeocodeRepositoryProvider;
    this.statusHelperProvider = statusHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.globalApiErrorHandlerProvider = globalApiErrorHandlerProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.accountSwitchedNotifierProvider = accountSwitchedNotifierProvider;
    this.promptUseCaseProvider = promptUseCaseProvider;
    this.searchAccountDataUseCaseProvider = searchAccountDataUseCaseProvider;
    this.searchLocationUseCaseProvider = searchLocationUseCaseProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.rateHelperProvider = rateHelperProvider;
  }

  // Every call resolves all 23 providers and then constructs a new SearchViewModel through
  // newInstance, so two calls always yield two distinct view model objects. Whether those objects
  // share their dependencies depends on how each provider is bound, not on this class.
  @Override
  public SearchViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one of them throws, the providers after it are never called and no view model is created.
    return newInstance(timeHelperProvider.get(), infoDialogViewControllerProvider.get(), searchUseCaseProvider.get(), favouritesUseCaseProvider.get(), viewModelToolsProvider.get(), reverseGeocodeRepositoryProvider.get(), statusHelperProvider.get(), loggingHelperProvider.get(), globalApiErrorHandlerProvider.get(), webRedirectHelperProvider.get(), savedReservationHelperProvider.get(), accountSwitchedNotifierProvider.get(), promptUseCaseProvider.get(), searchAccountDataUseCaseProvider.get(), searchLocationUseCaseProvider.get(), locationHelperProvider.get(), driverRepositoryProvider.get(), formatHelperProvider.get(), alertDialogHelperProvider.get(), rewardsRepositoryProvider.get(), persistenceHelperProvider.get(), featureSwitchProvider.get(), rateHelperProvider.get());
  }

  // Public static entry point for wiring. It forwards the providers to the private constructor
  // unchanged and in the same order.
  public static SearchViewModel_Factory create(
      Provider<TimeHelper> timeHelperProvider,
      Provider<SearchResultsInfoDialogViewController> infoDialogViewControllerProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider,
      Provider<BaseViewModelTools> viewModelToolsProvider,
      Provider<ReverseGeocodeRepository> reverseGeocodeRepositoryProvider,
      Provider<StatusHelper> statusHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<GlobalApiErrorListener> globalApiErrorHandlerProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<AccountSwitchedNotifier> accountSwitchedNotifierProvider,
      Provider<PromptUseCase> promptUseCaseProvider,
      Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider,
      Provider<SearchLocationUseCase> searchLocationUseCaseProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<PersistenceHelper> persistenceHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<RateHelper> rateHelperProvider) {
    // Forwarding is purely positional; because the constructor is private, this is the one place
    // where the parameter order of create and the constructor's parameter order must line up.
    return new SearchViewModel_Factory(timeHelperProvider, infoDialogViewControllerProvider, searchUseCaseProvider, favouritesUseCaseProvider, viewModelToolsProvider, reverseGeocodeRepositoryProvider, statusHelperProvider, loggingHelperProvider, globalApiErrorHandlerProvider, webRedirectHelperProvider, savedReservationHelperProvider, accountSwitchedNotifierProvider, promptUseCaseProvider, searchAccountDataUseCaseProvider, searchLocationUseCaseProvider, locationHelperProvider, driverRepositoryProvider, formatHelperProvider, alertDialogHelperProvider, rewardsRepositoryProvider, persistenceHelperProvider, featureSwitchProvider, rateHelperProvider);
  }

  // Builds a SearchViewModel from already-resolved dependencies without going through any
  // Provider, so it can also be called directly with hand-made instances. It performs no checks,
  // and null arguments are passed straight to the constructor.
  public static SearchViewModel newInstance(TimeHelper timeHelper,
      SearchResultsInfoDialogViewController infoDialogViewController,
      SearchUseCase searchUseCase, FavouritesUseCase favouritesUseCase,
      BaseViewModelTools viewModelTools, ReverseGeocodeRepository reverseGeocodeRepository,
      StatusHelper statusHelper, LoggingHelper loggingHelper,
      GlobalApiErrorListener globalApiErrorHandler, WebRedirectHelper webRedirectHelper,
      SavedReservationHelper savedReservationHelper,
      AccountSwitchedNotifier accountSwitchedNotifier, PromptUseCase promptUseCase,
      SearchAccountDataUseCase searchAccountDataUseCase,
      SearchLocationUseCase searchLocationUseCase, LocationHelper locationHelper,
      DriverRepository driverRepository, FormatHelper formatHelper,
      AlertDialogHelper alertDialogHelper, RewardsRepository rewardsRepository,
      PersistenceHelper persistenceHelper, FeatureSwitch featureSwitch, RateHelper rateHelper) {
    // Argument order must match the SearchViewModel constructor. Since all 23 parameter types here
    // are different classes, a swapped pair usually fails to compile instead of silently mixing up
    // dependencies.
    return new SearchViewModel(timeHelper, infoDialogViewController, searchUseCase, favouritesUseCase, viewModelTools, reverseGeocodeRepository, statusHelper, loggingHelper, globalApiErrorHandler, webRedirectHelper, savedReservationHelper, accountSwitchedNotifier, promptUseCase, searchAccountDataUseCase, searchLocationUseCase, locationHelper, driverRepository, formatHelper, alertDialogHelper, rewardsRepository, persistenceHelper, featureSwitch, rateHelper);
  }
}
