/*
 * Creates a SiftHelper for injection from a PersistenceHelper supplied by the provider passed to
 * create.
 */
package com.dranoza.dranoza.sift;

import com.dranoza.dranoza.helpers.PersistenceHelper;

import dagger.internal.Provider;

public final class SiftHelper_Factory implements Provider<SiftHelper> {
  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private SiftHelper_Factory(Provider<PersistenceHelper> persistenceHelperProvider) {
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  @Override
  public SiftHelper get() {
    // Fetches the PersistenceHelper from its provider and then builds a new SiftHelper on every
    // call; no instance is cached here.
    return newInstance(persistenceHelperProvider.get());
  }

  public static SiftHelper_Factory create(
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new SiftHelper_Factory(persistenceHelperProvider);
  }

  public static SiftHelper newInstance(PersistenceHelper persistenceHelper) {
    return new SiftHelper(persistenceHelper);
  }
}
