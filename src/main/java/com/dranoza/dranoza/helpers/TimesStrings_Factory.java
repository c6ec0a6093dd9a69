/*
 * Supplies TimesStrings objects, each built around a ResourceHelper taken from a provider.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class TimesStrings_Factory implements Provider<TimesStrings> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private TimesStrings_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public TimesStrings get() {
    // The ResourceHelper is fetched on each get(), so that helper's binding decides whether the
    // instances share it.
    return newInstance(resourceHelperProvider.get());
  }

  public static TimesStrings_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new TimesStrings_Factory(resourceHelperProvider);
  }

  /**
   * Lets callers that already hold a ResourceHelper build TimesStrings without the provider.
   */
  public static TimesStrings newInstance(ResourceHelper resourceHelper) {
    return new TimesStrings(resourceHelper);
  }
}
