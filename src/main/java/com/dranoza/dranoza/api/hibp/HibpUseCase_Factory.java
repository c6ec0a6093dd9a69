/*
 * Supplies HibpUseCase instances through Dagger's Provider interface, building each from a
 * HibpRepository taken from the stored provider.
 */
package com.dranoza.dranoza.api.hibp;

import dagger.internal.Provider;

public final class HibpUseCase_Factory implements Provider<HibpUseCase> {
  private final Provider<HibpRepository> hibpRepositoryProvider;

  private HibpUseCase_Factory(Provider<HibpRepository> hibpRepositoryProvider) {
    this.hibpRepositoryProvider = hibpRepositoryProvider;
  }

  /**
   * Resolves the repository anew on every call. Sharing follows that provider's own scoping.
   */
  @Override
  public HibpUseCase get() {
    return newInstance(hibpRepositoryProvider.get());
  }

  public static HibpUseCase_Factory create(Provider<HibpRepository> hibpRepositoryProvider) {
    return new HibpUseCase_Factory(hibpRepositoryProvider);
  }

  public static HibpUseCase newInstance(HibpRepository hibpRepository) {
    return new HibpUseCase(hibpRepository);
  }
}
