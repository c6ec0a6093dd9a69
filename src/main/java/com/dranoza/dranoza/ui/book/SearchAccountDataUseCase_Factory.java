/*
 * Builds SearchAccountDataUseCase objects for Dagger from an AccountRepository, a DriverRepository
 * and a ResourceHelper. create stores the three providers. Each get asks all three again and
 * passes the results to newInstance, which calls the constructor in that order.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class SearchAccountDataUseCase_Factory implements Provider {
  private final Provider accountRepositoryProvider;

  private final Provider driverRepositoryProvider;

  private final Provider resourceHelperProvider;

  private SearchAccountDataUseCase_Factory(Provider accountRepositoryProvider,
      Provider driverRepositoryProvider, Provider resourceHelperProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public SearchAccountDataUseCase get() {
    // The casts are needed because the providers are untyped. A mismatched binding shows up here
    // as ClassCastException, not at create.
    return newInstance((AccountRepository) accountRepositoryProvider.get(), (DriverRepository) driverRepositoryProvider.get(), (ResourceHelper) resourceHelperProvider.get());
  }

  public static SearchAccountDataUseCase_Factory create(Provider accountRepositoryProvider,
      Provider driverRepositoryProvider, Provider resourceHelperProvider) {
    return new SearchAccountDataUseCase_Factory(accountRepositoryProvider, driverRepositoryProvider, resourceHelperProvider);
  }

  /**
   * Calls the constructor directly, so a use case can be built from ready objects without
   * providers.
   */
  public static SearchAccountDataUseCase newInstance(AccountRepository accountRepository,
      DriverRepository driverRepository, ResourceHelper resourceHelper) {
    return new SearchAccountDataUseCase(accountRepository, driverRepository, resourceHelper);
  }
}
