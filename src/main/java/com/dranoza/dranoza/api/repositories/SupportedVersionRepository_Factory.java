package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

/**
 * Builds a new SupportedVersionRepository on every get(); no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class SupportedVersionRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;

  private SupportedVersionRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Order is REST adapter, then resource helper. Raw Provider types let a reversed or null
   * argument compile; it fails only at get().
   */
  public static SupportedVersionRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
    return new SupportedVersionRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  public static SupportedVersionRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper) {
    return new SupportedVersionRepository(restAdapterHelper, resourceHelper);
  }

  @Override
  public SupportedVersionRepository get() {
    SupportedVersionRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get());
    return instance;
  }
}
