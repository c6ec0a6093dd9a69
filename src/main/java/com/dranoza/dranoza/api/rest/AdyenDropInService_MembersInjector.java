/*
 * Fills two fields of an existing AdyenDropInService. injectMembers pulls one AdyenRepository and
 * one AdyenHelper from the stored providers and writes them through the static inject methods.
 */
package com.dranoza.dranoza.api.rest;

import com.dranoza.dranoza.api.repositories.AdyenRepository;
import com.dranoza.dranoza.api.repositories.adyen.AdyenHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AdyenDropInService_MembersInjector implements MembersInjector<AdyenDropInService> {
  private final Provider<AdyenRepository> adyenRepositoryProvider;

  private final Provider<AdyenHelper> adyenHelperProvider;

  private AdyenDropInService_MembersInjector(Provider<AdyenRepository> adyenRepositoryProvider,
      Provider<AdyenHelper> adyenHelperProvider) {
    this.adyenRepositoryProvider = adyenRepositoryProvider;
    this.adyenHelperProvider = adyenHelperProvider;
  }

  @Override
  public void injectMembers(AdyenDropInService instance) {
    // The repository is resolved and set before the helper. Each call overwrites both fields, so
    // injecting the same service twice replaces the earlier objects.
    injectAdyenRepository(instance, adyenRepositoryProvider.get());
    injectAdyenHelper(instance, adyenHelperProvider.get());
  }

  public static MembersInjector<AdyenDropInService> create(
      Provider<AdyenRepository> adyenRepositoryProvider,
      Provider<AdyenHelper> adyenHelperProvider) {
    return new AdyenDropInService_MembersInjector(adyenRepositoryProvider, adyenHelperProvider);
  }

  /**
   * Writes the field directly, which compiles only because AdyenDropInService is in this package
   * and the field is not private.
   */
  public static void injectAdyenHelper(AdyenDropInService instance, AdyenHelper adyenHelper) {
    instance.adyenHelper = adyenHelper;
  }

  public static void injectAdyenRepository(AdyenDropInService instance,
      AdyenRepository adyenRepository) {
    instance.adyenRepository = adyenRepository;
  }
}
