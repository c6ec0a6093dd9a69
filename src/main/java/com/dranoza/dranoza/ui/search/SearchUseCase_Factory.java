/*
 * Supplies SearchUseCase instances to Dagger. Each one combines search, home-zone and user-rating
 * repositories with scheduler, tracking, rewards and resource helpers and a favourites use case.
 * create keeps the nine providers unresolved, and get() resolves them and delegates to
 * newInstance, the one place this class calls the constructor. The class implements
 * Provider<SearchUseCase>, the type SearchFilterViewModel_Factory takes for its search use case.
 */
package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.api.repositories.CommunityHomeZoneRepository;
import com.dranoza.dranoza.api.repositories.SearchRepository;
import com.dranoza.dranoza.api.repositories.UserRatingRepository;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

/**
 * Builds a SearchUseCase from nine providers. One of them supplies FavouritesUseCase, so
 * constructing a search use case also pulls in a favourites use case.
 */
public final class SearchUseCase_Factory implements Provider<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider;

  private final Provider<RxSchedulerFactory> schedulersProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  /**
   * When FavouritesUseCase_Factory stands behind this provider, each search use case gets a
   * favourites use case of its own rather than a shared one.
   */
  private final Provider<FavouritesUseCase> favouritesUseCaseProvider;

  private final Provider<UserRatingRepository> userRatingRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private, so all construction passes through create. Building a factory only stores references
   * and resolves no dependency.
   */
  private SearchUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider,
      Provider<RxSchedulerFactory> schedulersProvider, Provider<Tracker> trackerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider,
      Provider<UserRatingRepository> userRatingRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.homezoneRepositoryProvider = homezoneRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.favouritesUseCaseProvider = favouritesUseCaseProvider;
    this.userRatingRepositoryProvider = userRatingRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public SearchUseCase get() {
    // Each call resolves all nine providers again and returns a new use case; nothing is held
    // between calls. The order follows newInstance and the constructor.
    return newInstance(searchRepositoryProvider.get(), homezoneRepositoryProvider.get(), schedulersProvider.get(), trackerProvider.get(), searchTrackingHelperProvider.get(), rewardsHelperProvider.get(), favouritesUseCaseProvider.get(), userRatingRepositoryProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the KeyModule factories, this one has no shared
   * instance, because it holds per-call providers.
   */
  public static SearchUseCase_Factory create(Provider<SearchRepository> searchRepositoryProvider,
      Provider<CommunityHomeZoneRepository> homezoneRepositoryProvider,
      Provider<RxSchedulerFactory> schedulersProvider, Provider<Tracker> trackerProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<FavouritesUseCase> favouritesUseCaseProvider,
      Provider<UserRatingRepository> userRatingRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new SearchUseCase_Factory(searchRepositoryProvider, homezoneRepositoryProvider, schedulersProvider, trackerProvider, searchTrackingHelperProvider, rewardsHelperProvider, favouritesUseCaseProvider, userRatingRepositoryProvider, resourceHelperProvider);
  }

  /**
   * A thin wrapper over the constructor with the parameters in the same order. All nine types
   * differ, so a misplaced argument is a compile error. Adding a dependency means changing this
   * method, create, the private constructor, get() and a new field together.
   */
  public static SearchUseCase newInstance(SearchRepository searchRepository,
      CommunityHomeZoneRepository homezoneRepository, RxSchedulerFactory schedulers,
      Tracker tracker, SearchTrackingHelper searchTrackingHelper, RewardsHelper rewardsHelper,
      FavouritesUseCase favouritesUseCase, UserRatingRepository userRatingRepository,
      ResourceHelper resourceHelper) {
    return new SearchUseCase(searchRepository, homezoneRepository, schedulers, tracker, searchTrackingHelper, rewardsHelper, favouritesUseCase, userRatingRepository, resourceHelper);
  }
}
