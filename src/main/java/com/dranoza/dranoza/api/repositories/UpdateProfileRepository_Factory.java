/*
 * Creates UpdateProfileRepository objects. get fetches a RestAdapterHelper and a ResourceHelper
 * from the providers stored by create and forwards them to newInstance, which runs the repository
 * constructor, so each call returns a new repository.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class UpdateProfileRepository_Factory implements Provider<UpdateProfileRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private UpdateProfileRepository_Factory(Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public UpdateProfileRepository get() {
    // The REST helper is requested before the resource helper, matching the constructor's
    // parameter order.
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get());
  }

  public static UpdateProfileRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new UpdateProfileRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  /**
   * Performs no checks of its own; whatever arguments arrive, null included, reach the constructor
   * unchanged.
   */
  public static UpdateProfileRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper) {
    return new UpdateProfileRepository(restAdapterHelper, resourceHelper);
  }
}
