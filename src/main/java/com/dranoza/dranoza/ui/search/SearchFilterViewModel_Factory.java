/*
 * Creates SearchFilterViewModel instances for Dagger from thirteen providers. These cover
 * view-state conversion, time, booking and location helpers, search and account-data use cases,
 * prompts, a feature switch, error listening and several repositories. create captures the
 * providers without resolving them. get() resolves each provider once and passes the values to
 * newInstance, the only place in this class where the constructor is called.
 */
package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.SearchFeaturesRepository;
import com.dranoza.dranoza.api.repositories.TimeZoneRepository;
import com.dranoza.dranoza.helpers.BookingHelper;
import com.dranoza.dranoza.helpers.LocationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.GlobalApiErrorListener;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.ui.book.PromptUseCase;
import com.dranoza.dranoza.ui.book.SearchAccountDataUseCase;

import dagger.internal.Provider;

public final class SearchFilterViewModel_Factory implements Provider<SearchFilterViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * SearchFilterViewStateConverter_Factory in this package implements this provider type, so it
   * can be what Dagger supplies here.
   */
  private final Provider<SearchFilterViewStateConverter> viewStateConverterProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<BookingHelper> bookingHelperProvider;

  private final Provider<SearchFeaturesRepository> searchFeaturesRepositoryProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * When this provider is backed by SearchUseCase_Factory, resolving it builds a search use case
   * from nine further dependencies on each get().
   */
  private final Provider<SearchUseCase> searchUseCaseProvider;

  /**
   * Named as an error handler here but passed to newInstance as globalErrorListener; both names
   * carry the same GlobalApiErrorListener value.
   */
  private final Provider<GlobalApiErrorListener> globalErrorHandlerProvider;

  private final Provider<TimeZoneRepository> timezoneRepositoryProvider;

  private final Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider;

  private final Provider<PromptUseCase> promptUseCaseProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Private, so construction goes through create, and callers hand over providers rather than
   * ready instances.
   */
  private SearchFilterViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchFilterViewStateConverter> viewStateConverterProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<BookingHelper> bookingHelperProvider,
      Provider<SearchFeaturesRepository> searchFeaturesRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<GlobalApiErrorListener> globalErrorHandlerProvider,
      Provider<TimeZoneRepository> timezoneRepositoryProvider,
      Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider,
      Provider<PromptUseCase> promptUseCaseProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.viewStateConverterProvider = viewStateConverterProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.bookingHelperProvider = bookingHelperProvider;
    this.searchFeaturesRepositoryProvider = searchFeaturesRepositoryProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.globalErrorHandlerProvider = globalErrorHandlerProvider;
    this.timezoneRepositoryProvider = timezoneRepositoryProvider;
    this.searchAccountDataUseCaseProvider = searchAccountDataUseCaseProvider;
    this.promptUseCaseProvider = promptUseCaseProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public SearchFilterViewModel get() {
    // Providers resolve left to right in argument order, which matters only if one provider's
    // result depends on state another one sets. All thirteen parameter types are distinct, so
    // putting a value in the wrong slot is a compile error rather than a silent mix-up. Each call
    // yields a new view model.
    return newInstance(toolsProvider.get(), viewStateConverterProvider.get(), timeHelperProvider.get(), bookingHelperProvider.get(), searchFeaturesRepositoryProvider.get(), locationHelperProvider.get(), searchUseCaseProvider.get(), globalErrorHandlerProvider.get(), timezoneRepositoryProvider.get(), searchAccountDataUseCaseProvider.get(), promptUseCaseProvider.get(), featureSwitchProvider.get(), accountRepositoryProvider.get());
  }

  public static SearchFilterViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<SearchFilterViewStateConverter> viewStateConverterProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<BookingHelper> bookingHelperProvider,
      Provider<SearchFeaturesRepository> searchFeaturesRepositoryProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<GlobalApiErrorListener> globalErrorHandlerProvider,
      Provider<TimeZoneRepository> timezoneRepositoryProvider,
      Provider<SearchAccountDataUseCase> searchAccountDataUseCaseProvider,
      Provider<PromptUseCase> promptUseCaseProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new SearchFilterViewModel_Factory(toolsProvider, viewStateConverterProvider, timeHelperProvider, bookingHelperProvider, searchFeaturesRepositoryProvider, locationHelperProvider, searchUseCaseProvider, globalErrorHandlerProvider, timezoneRepositoryProvider, searchAccountDataUseCaseProvider, promptUseCaseProvider, featureSwitchProvider, accountRepositoryProvider);
  }

  /**
   * Adds nothing beyond the constructor call. A new or removed constructor parameter has to be
   * mirrored here, in get(), in create(), in the private constructor and in a field, always in the
   * same position.
   */
  public static SearchFilterViewModel newInstance(BaseViewModelTools tools,
      SearchFilterViewStateConverter viewStateConverter, TimeHelper timeHelper,
      BookingHelper bookingHelper, SearchFeaturesRepository searchFeaturesRepository,
      LocationHelper locationHelper, SearchUseCase searchUseCase,
      GlobalApiErrorListener globalErrorListener, TimeZoneRepository timezoneRepository,
      SearchAccountDataUseCase searchAccountDataUseCase, PromptUseCase promptUseCase,
      FeatureSwitch featureSwitch, AccountRepository accountRepository) {
    return new SearchFilterViewModel(tools, viewStateConverter, timeHelper, bookingHelper, searchFeaturesRepository, locationHelper, searchUseCase, globalErrorListener, timezoneRepository, searchAccountDataUseCase, promptUseCase, featureSwitch, accountRepository);
  }
}
