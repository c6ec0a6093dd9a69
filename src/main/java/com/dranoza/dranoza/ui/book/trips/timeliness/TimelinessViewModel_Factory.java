/*
 * Builds TimelinessViewModel instances from three dependencies. Each get() asks the tools, rating
 * repository and TimelinessResourceHelper providers in turn and passes the values to newInstance,
 * which calls the constructor. Every get() therefore returns a new view model.
 */
package com.dranoza.dranoza.ui.book.trips.timeliness;

import com.dranoza.dranoza.api.repositories.UserRatingRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class TimelinessViewModel_Factory implements Provider<TimelinessViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<UserRatingRepository> userRatingsRepositoryProvider;

  private final Provider<TimelinessResourceHelper> timelinessHelperProvider;

  /**
   * Private, so instances come only from create. The providers are stored without being called.
   */
  private TimelinessViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<UserRatingRepository> userRatingsRepositoryProvider,
      Provider<TimelinessResourceHelper> timelinessHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.userRatingsRepositoryProvider = userRatingsRepositoryProvider;
    this.timelinessHelperProvider = timelinessHelperProvider;
  }

  /**
   * Fetches the arguments in constructor order. If any provider throws, no view model is built.
   */
  @Override
  public TimelinessViewModel get() {
    return newInstance(toolsProvider.get(), userRatingsRepositoryProvider.get(), timelinessHelperProvider.get());
  }

  public static TimelinessViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<UserRatingRepository> userRatingsRepositoryProvider,
      Provider<TimelinessResourceHelper> timelinessHelperProvider) {
    return new TimelinessViewModel_Factory(toolsProvider, userRatingsRepositoryProvider, timelinessHelperProvider);
  }

  /**
   * Performs no checks, so callers can pass ready-made dependencies directly.
   */
  public static TimelinessViewModel newInstance(BaseViewModelTools tools,
      UserRatingRepository userRatingsRepository,
      TimelinessResourceHelper timelinessResourceHelper) {
    return new TimelinessViewModel(tools, userRatingsRepository, timelinessResourceHelper);
  }
}
