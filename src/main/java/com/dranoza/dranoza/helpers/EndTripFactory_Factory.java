/*
 * Dagger provider for EndTripFactory. create stores a ResourceHelper provider, and each get()
 * resolves it and passes the value through newInstance, so every call yields a new EndTripFactory.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class EndTripFactory_Factory implements Provider<EndTripFactory> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private EndTripFactory_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public EndTripFactory get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static EndTripFactory_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new EndTripFactory_Factory(resourceHelperProvider);
  }

  public static EndTripFactory newInstance(ResourceHelper resourceHelper) {
    return new EndTripFactory(resourceHelper);
  }
}
