/*
 * Builds FavouriteHotspotRepository objects from providers for the REST adapter helper, logging
 * helper, resource helper and AccountRepository. get resolves the four values in that order and
 * passes them through newInstance to the repository constructor, so each call yields a new
 * repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class FavouriteHotspotRepository_Factory implements Provider {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The one dependency that is another repository, so it is resolved inside every get of this
   * factory.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private FavouriteHotspotRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Static entry point; the private constructor means no other code can instantiate the factory.
   */
  public static FavouriteHotspotRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new FavouriteHotspotRepository_Factory(restAdapterHelperProvider, loggingHelperProvider, resourceHelperProvider, accountRepositoryProvider);
  }

  public static FavouriteHotspotRepository newInstance(RestAdapterHelper restAdapterHelper,
      LoggingHelper loggingHelper, ResourceHelper resourceHelper,
      AccountRepository accountRepository) {
    return new FavouriteHotspotRepository(restAdapterHelper, loggingHelper, resourceHelper, accountRepository);
  }

  @Override
  public FavouriteHotspotRepository get() {
    // Arguments are evaluated left to right, so the account repository is requested last; if an
    // earlier provider throws, it is never requested.
    return newInstance(restAdapterHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get(), accountRepositoryProvider.get());
  }
}
