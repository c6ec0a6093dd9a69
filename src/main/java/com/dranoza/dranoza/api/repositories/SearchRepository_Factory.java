package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

/**
 * Builds a new SearchRepository on every get() from seven providers; no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class SearchRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider timeHelperProvider;
  private final Provider resourceHelperProvider;
  private final Provider searchTrackingHelperProvider;
  private final Provider loggingHelperProvider;
  private final Provider accountRepositoryProvider;
  private final Provider trackerProvider;

  private SearchRepository_Factory(
      Provider restAdapterHelperProvider, Provider timeHelperProvider, Provider resourceHelperProvider, Provider searchTrackingHelperProvider, Provider loggingHelperProvider, Provider accountRepositoryProvider, Provider trackerProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.timeHelperProvider = timeHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
      this.searchTrackingHelperProvider = searchTrackingHelperProvider;
      this.loggingHelperProvider = loggingHelperProvider;
      this.accountRepositoryProvider = accountRepositoryProvider;
      this.trackerProvider = trackerProvider;
  }

  /**
   * Order is REST adapter, time, resource, search tracking, logging, account repository, tracker.
   * Providers are raw, so a swap compiles and throws ClassCastException at get(). A null provider
   * throws NullPointerException there too.
   */
  public static SearchRepository_Factory create(
       Provider restAdapterHelperProvider, Provider timeHelperProvider, Provider resourceHelperProvider, Provider searchTrackingHelperProvider, Provider loggingHelperProvider, Provider accountRepositoryProvider, Provider trackerProvider) {
    return new SearchRepository_Factory(restAdapterHelperProvider, timeHelperProvider, resourceHelperProvider, searchTrackingHelperProvider, loggingHelperProvider, accountRepositoryProvider, trackerProvider);
  }

  public static SearchRepository newInstance(RestAdapterHelper restAdapterHelper, TimeHelper timeHelper, ResourceHelper resourceHelper, SearchTrackingHelper searchTrackingHelper, LoggingHelper loggingHelper, AccountRepository accountRepository, Tracker tracker) {
    return new SearchRepository(restAdapterHelper, timeHelper, resourceHelper, searchTrackingHelper, loggingHelper, accountRepository, tracker);
  }

  @Override
  public SearchRepository get() {
    // Every dependency, including the tracker, is fetched again on each call, in parameter order.
    SearchRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (TimeHelper)timeHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get(), (SearchTrackingHelper)searchTrackingHelperProvider.get(), (LoggingHelper)loggingHelperProvider.get(), (AccountRepository)accountRepositoryProvider.get(), (Tracker)trackerProvider.get());
    return instance;
  }
}
