package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository;
import com.dranoza.dranoza.api.repositories.SearchRepository;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

/**
 * Builds a SearchUseCase from seven providers. One of them supplies FavouritesUseCase, so
 * constructing a search use case also pulls in a favourites use case.
 */
public final class SearchUseCase_Factory implements Provider<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider;

  private final Provider<RxSchedulerFactory> schedulersProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<FavouritesUseCase> favouritesUseCaseProvider;

  private SearchUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider,
      Provider<RxSchedulerFactory> schedulersProvider, Provider<Tracker> trackerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.homezoneRepositoryProvider = homezoneRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.favouritesUseCaseProvider = favouritesUseCaseProvider;
  }

  @Override
  public SearchUseCase get() {
    // Each call resolves all seven providers again and returns a new use case; nothing is held
    // between calls. The order follows newInstance and the constructor.
    return newInstance(searchRepositoryProvider.get(), homezoneRepositoryProvider.get(), schedulersProvider.get(), trackerProvider.get(), searchTrackingHelperProvider.get(), rewardsHelperProvider.get(), favouritesUseCaseProvider.get());
  }

  public static SearchUseCase_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider,
      Provider<RxSchedulerFactory> schedulersProvider, Provider<Tracker> trackerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider) {
    return new SearchUseCase_Factory(searchRepositoryProvider, homezoneRepositoryProvider, schedulersProvider, trackerProvider, searchTrackingHelperProvider, rewardsHelperProvider, favouritesUseCaseProvider);
  }

  /**
   * Direct construction from ready instances. schedulers is the RxSchedulerFactory, and
   * homezoneRepository is the CommunityHomeZoneRepository; the short parameter names differ from
   * their types.
   */
  public static SearchUseCase newInstance(SearchRepository searchRepository,
      CommunityHomeZoneRepository homezoneRepository, RxSchedulerFactory schedulers,
      Tracker tracker, SearchTrackingHelper searchTrackingHelper, RewardsHelper rewardsHelper,
      FavouritesUseCase favouritesUseCase) {
    return new SearchUseCase(searchRepository, homezoneRepository, schedulers, tracker, searchTrackingHelper, rewardsHelper, favouritesUseCase);
  }
}
