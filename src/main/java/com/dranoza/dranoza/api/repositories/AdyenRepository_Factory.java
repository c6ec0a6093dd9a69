/*
 * Supplies AdyenRepository objects built from a RestAdapterHelper and a ResourceHelper. create
 * keeps the two providers; get resolves them on each call and passes them to newInstance, which
 * invokes the constructor.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class AdyenRepository_Factory implements Provider<AdyenRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private AdyenRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Returns a new repository each time. The providers are asked again on every call, not once when
   * the factory is created.
   */
  @Override
  public AdyenRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get());
  }

  public static AdyenRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new AdyenRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  /**
   * Takes values that are already resolved, in constructor order: the REST helper, then the
   * resource helper.
   */
  public static AdyenRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper) {
    return new AdyenRepository(restAdapterHelper, resourceHelper);
  }
}
