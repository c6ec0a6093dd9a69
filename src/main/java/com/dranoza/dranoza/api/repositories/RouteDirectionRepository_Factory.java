package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

/**
 * Builds a new RouteDirectionRepository on every get(); no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class RouteDirectionRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;

  private RouteDirectionRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Order is REST adapter, then resource helper. Both are raw Providers, so reversing them
   * compiles and throws ClassCastException at get().
   */
  public static RouteDirectionRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
    return new RouteDirectionRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  public static RouteDirectionRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper) {
    return new RouteDirectionRepository(restAdapterHelper, resourceHelper);
  }

  @Override
  public RouteDirectionRepository get() {
    RouteDirectionRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get());
    return instance;
  }
}
