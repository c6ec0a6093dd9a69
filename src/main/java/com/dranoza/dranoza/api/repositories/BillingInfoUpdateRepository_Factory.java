/*
 * Supplies BillingInfoUpdateRepository objects built from a RestAdapterHelper and a
 * ResourceHelper. create stores the two providers, and get resolves them and passes them to
 * newInstance, producing a new repository on each call.
 */
package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class BillingInfoUpdateRepository_Factory implements Provider<BillingInfoUpdateRepository> {
  private final Provider<RestAdapterHelper> restAdapterHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private BillingInfoUpdateRepository_Factory(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.restAdapterHelperProvider = restAdapterHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Both providers are asked again on every call, REST helper first.
   */
  @Override
  public BillingInfoUpdateRepository get() {
    return newInstance(restAdapterHelperProvider.get(), resourceHelperProvider.get());
  }

  public static BillingInfoUpdateRepository_Factory create(
      Provider<RestAdapterHelper> restAdapterHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new BillingInfoUpdateRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  /**
   * Builds the repository from values the caller already has, bypassing the providers.
   */
  public static BillingInfoUpdateRepository newInstance(RestAdapterHelper restAdapterHelper,
      ResourceHelper resourceHelper) {
    return new BillingInfoUpdateRepository(restAdapterHelper, resourceHelper);
  }
}
