/*
 * Supplies HibpRepository instances through Dagger's Provider interface. create wraps a
 * RestAdapterHelper provider, and get() resolves it and passes the result to newInstance.
 */
package com.dranoza.dranoza.api.hibp;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;

import dagger.internal.Provider;

public final class HibpRepository_Factory implements Provider<HibpRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private HibpRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
  }

  /**
   * Asks the provider again on each call and constructs a fresh repository each time.
   */
  @Override
  public HibpRepository get() {
    return newInstance(restAdapterHelperProvider.get());
  }

  public static HibpRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider) {
    return new HibpRepository_Factory(restAdapterHelperProvider);
  }

  /**
   * Builds directly from a resolved helper, bypassing any provider.
   */
  public static HibpRepository newInstance(RestAdapterHelper restAdapterHelper) {
    return new HibpRepository(restAdapterHelper);
  }
}
