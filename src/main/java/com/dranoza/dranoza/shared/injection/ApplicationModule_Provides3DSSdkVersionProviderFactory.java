/*
 * Binds the ThreeDS2SdkVersionProvider type to an AdyenThreeDS2SdkVersionProvider. get() resolves
 * the concrete provider through providerProvider and passes it to the module, and the module's
 * result is returned under the interface type.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.dranoza.api.repositories.adyen.AdyenThreeDS2SdkVersionProvider;
import com.dranoza.dranoza.api.repositories.adyen.ThreeDS2SdkVersionProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_Provides3DSSdkVersionProviderFactory implements Provider<ThreeDS2SdkVersionProvider> {
  private final ApplicationModule module;

  /**
   * Resolved once for each get() call and handed to the module as its only input.
   */
  private final Provider<AdyenThreeDS2SdkVersionProvider> providerProvider;

  private ApplicationModule_Provides3DSSdkVersionProviderFactory(ApplicationModule module,
      Provider<AdyenThreeDS2SdkVersionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ThreeDS2SdkVersionProvider get() {
    return provides3DSSdkVersionProvider(module, providerProvider.get());
  }

  public static ApplicationModule_Provides3DSSdkVersionProviderFactory create(
      ApplicationModule module,
      Provider<AdyenThreeDS2SdkVersionProvider> providerProvider) {
    return new ApplicationModule_Provides3DSSdkVersionProviderFactory(module, providerProvider);
  }

  public static ThreeDS2SdkVersionProvider provides3DSSdkVersionProvider(ApplicationModule instance,
      AdyenThreeDS2SdkVersionProvider provider) {
    // Code that asks for the interface type is served through this method; a null return from the
    // module throws a NullPointerException instead of being bound.
    return Preconditions.checkNotNullFromProvides(instance.provides3DSSdkVersionProvider(provider));
  }
}
