/*
 * Supplies TimesStringsProvider for dependency injection. get() resolves a ResourceHelper from its
 * provider, passes it to TimeModule.provideTimeStrings and rejects a null result. create is the
 * only way to build the factory, and the static provideTimeStrings runs the same module call and
 * check without one.
 */
package com.dranoza.dranoza.modules;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimesStringsProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeModule_ProvideTimeStringsFactory implements Provider<TimesStringsProvider> {
  private final TimeModule module;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private TimeModule_ProvideTimeStringsFactory(TimeModule module,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public TimesStringsProvider get() {
    // The ResourceHelper is fetched and the module method called on every get(), so no instance is
    // reused here unless the module returns a shared one.
    return provideTimeStrings(module, resourceHelperProvider.get());
  }

  public static TimeModule_ProvideTimeStringsFactory create(TimeModule module,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new TimeModule_ProvideTimeStringsFactory(module, resourceHelperProvider);
  }

  public static TimesStringsProvider provideTimeStrings(TimeModule instance,
      ResourceHelper resourceHelper) {
    TimesStringsProvider provider = instance.provideTimeStrings(resourceHelper);
    // Throws NullPointerException when the module yields null, so a null provider is never handed
    // to an injection site.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
