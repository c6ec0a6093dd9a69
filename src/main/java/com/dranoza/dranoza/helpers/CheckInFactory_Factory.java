/*
 * Dagger provider for CheckInFactory. create stores a ResourceHelper provider, and each get()
 * resolves it and passes the value through newInstance to the constructor, so every call yields a
 * new CheckInFactory.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class CheckInFactory_Factory implements Provider<CheckInFactory> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private CheckInFactory_Factory(Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public CheckInFactory get() {
    return newInstance(resourceHelperProvider.get());
  }

  public static CheckInFactory_Factory create(Provider<ResourceHelper> resourceHelperProvider) {
    return new CheckInFactory_Factory(resourceHelperProvider);
  }

  public static CheckInFactory newInstance(ResourceHelper resourceHelper) {
    return new CheckInFactory(resourceHelper);
  }
}
