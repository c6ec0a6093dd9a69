/*
 * Builds FetchCountryInformationUseCase objects for the dependency graph. The factory keeps one
 * provider for each constructor argument and asks them for fresh values on every get() call, so
 * each call can yield a new use case. Outside code uses create() to wrap providers, or
 * newInstance() when it already has the values.
 */
package com.dranoza.dranoza.widgets.countryselector;

import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class FetchCountryInformationUseCase_Factory implements Provider<FetchCountryInformationUseCase> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private FetchCountryInformationUseCase_Factory(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
  }

  @Override
  public FetchCountryInformationUseCase get() {
    // Each call reads both providers again and builds a new instance, with no caching at this
    // level.
    return newInstance(resourceHelperProvider.get(), dispatcherFactoryProvider.get());
  }

  public static FetchCountryInformationUseCase_Factory create(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider) {
    return new FetchCountryInformationUseCase_Factory(resourceHelperProvider, dispatcherFactoryProvider);
  }

  /**
   * Skips the providers entirely, so callers must supply non-provider values themselves.
   */
  public static FetchCountryInformationUseCase newInstance(ResourceHelper resourceHelper,
      CoroutineDispatcherFactory dispatcherFactory) {
    return new FetchCountryInformationUseCase(resourceHelper, dispatcherFactory);
  }
}
