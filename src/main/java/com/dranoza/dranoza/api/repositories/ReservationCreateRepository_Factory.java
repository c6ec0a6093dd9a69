/*
 * Produces ReservationCreateRepository for Dagger from seven providers. Besides the REST, logging,
 * resource and search tracking helpers, it depends on AccountRepository and SearchRepository from
 * this package and on a TripsProvider, so resolving this factory also resolves those. get() draws
 * one value from each stored provider and passes them to newInstance, which calls the repository
 * constructor. create simply wraps this class's constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.providers.TripsProvider;
import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SearchTrackingHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationCreateRepository_Factory implements Factory<ReservationCreateRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SearchTrackingHelper> searchTrackingHelperProvider;

  /**
   * Despite its name, this field is a Provider of TripsProvider. get() unwraps it once to obtain
   * the TripsProvider instance passed to the repository.
   */
  private final Provider<TripsProvider> tripsProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public ReservationCreateRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<TripsProvider> tripsProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.searchTrackingHelperProvider = searchTrackingHelperProvider;
    this.tripsProvider = tripsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public ReservationCreateRepository get() {
    // Each call resolves all seven providers from left to right, then builds a new repository.
    // AccountRepository is therefore resolved fourth and SearchRepository last.
    return newInstance(restAdapterHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get(), accountRepositoryProvider.get(), searchTrackingHelperProvider.get(), tripsProvider.get(), searchRepositoryProvider.get());
  }

  public static ReservationCreateRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SearchTrackingHelper> searchTrackingHelperProvider,
      Provider<TripsProvider> tripsProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new ReservationCreateRepository_Factory(restAdapterHelperProvider, loggingHelperProvider, resourceHelperProvider, accountRepositoryProvider, searchTrackingHelperProvider, tripsProvider, searchRepositoryProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies. The positions must match
   * the repository constructor, because the factory forwards them unchanged.
   */
  public static ReservationCreateRepository newInstance(RestAdapterHelper restAdapterHelper,
      LoggingHelper loggingHelper, ResourceHelper resourceHelper,
      AccountRepository accountRepository, SearchTrackingHelper searchTrackingHelper,
      TripsProvider tripsProvider, SearchRepository searchRepository) {
    return new ReservationCreateRepository(restAdapterHelper, loggingHelper, resourceHelper, accountRepository, searchTrackingHelper, tripsProvider, searchRepository);
  }
}
