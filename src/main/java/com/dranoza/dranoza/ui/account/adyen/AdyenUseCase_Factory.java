/*
 * Supplies AdyenUseCase objects built from a repository, a resource helper and an endpoint
 * provider. create wraps the three providers. get reads each provider once, in that order, and
 * passes the values to newInstance, which calls the AdyenUseCase constructor, so every get returns
 * a new object.
 */
package com.dranoza.dranoza.ui.account.adyen;

import com.dranoza.dranoza.ApiEndpointProvider;
import com.dranoza.dranoza.api.repositories.AdyenRepository;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class AdyenUseCase_Factory implements Provider<AdyenUseCase> {
  private final Provider<AdyenRepository> adyenRepositoryProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ApiEndpointProvider> apiEndpointProvider;

  /**
   * Private, so instances come only from create. Nothing is read from the providers until get
   * runs.
   */
  private AdyenUseCase_Factory(Provider<AdyenRepository> adyenRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    this.adyenRepositoryProvider = adyenRepositoryProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public AdyenUseCase get() {
    return newInstance(adyenRepositoryProvider.get(), resourceHelperProvider.get(), apiEndpointProvider.get());
  }

  public static AdyenUseCase_Factory create(Provider<AdyenRepository> adyenRepositoryProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ApiEndpointProvider> apiEndpointProvider) {
    return new AdyenUseCase_Factory(adyenRepositoryProvider, resourceHelperProvider, apiEndpointProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, bypassing the providers. The
   * arguments follow the AdyenUseCase constructor's order.
   */
  public static AdyenUseCase newInstance(AdyenRepository adyenRepository,
      ResourceHelper resourceHelper, ApiEndpointProvider apiEndpointProvider) {
    return new AdyenUseCase(adyenRepository, resourceHelper, apiEndpointProvider);
  }
}
