/*
 * Supplies CantFindCarResultWrapper to Dagger from a CantFindCarRepository. create() captures the
 * repository provider, and every get() resolves it and builds a new wrapper through newInstance.
 * No instance is kept, so sharing one repository depends on how that repository is bound.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.CantFindCarRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CantFindCarResultWrapper_Factory implements Provider<CantFindCarResultWrapper> {
  private final Provider<CantFindCarRepository> repositoryProvider;

  private CantFindCarResultWrapper_Factory(Provider<CantFindCarRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CantFindCarResultWrapper get() {
    return newInstance(repositoryProvider.get());
  }

  public static CantFindCarResultWrapper_Factory create(
      Provider<CantFindCarRepository> repositoryProvider) {
    return new CantFindCarResultWrapper_Factory(repositoryProvider);
  }

  public static CantFindCarResultWrapper newInstance(CantFindCarRepository repository) {
    return new CantFindCarResultWrapper(repository);
  }
}
