/*
 * Supplies StatusHelper instances to the injection graph.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.AccountRepository;

import dagger.internal.Provider;

public final class StatusHelper_Factory implements Provider<StatusHelper> {
  private final Provider<AccountRepository> providerProvider;

  private StatusHelper_Factory(Provider<AccountRepository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public StatusHelper get() {
    // The provider itself is passed on, not a resolved AccountRepository, so StatusHelper can
    // obtain the repository later rather than at construction.
    return newInstance(providerProvider);
  }

  public static StatusHelper_Factory create(Provider<AccountRepository> providerProvider) {
    return new StatusHelper_Factory(providerProvider);
  }

  /**
   * Takes the javax.inject Provider type, which the field's dagger Provider type extends.
   */
  public static StatusHelper newInstance(javax.inject.Provider<AccountRepository> accountRepository) {
    return new StatusHelper(accountRepository);
  }
}
