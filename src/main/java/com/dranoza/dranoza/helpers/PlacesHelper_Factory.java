/*
 * Dagger Provider that makes a fresh PlacesHelper on each get() call from a PlacesClientHelper and
 * a LogHelper taken from two wrapped providers. create() only stores those providers, and
 * newInstance() lets a caller pass dependencies it already holds.
 */
package com.dranoza.dranoza.helpers;

import dagger.internal.Provider;

public final class PlacesHelper_Factory implements Provider<PlacesHelper> {
  private final Provider<PlacesClientHelper> placesClientHelperProvider;

  private final Provider<LogHelper> logHelperProvider;

  private PlacesHelper_Factory(Provider<PlacesClientHelper> placesClientHelperProvider, Provider<LogHelper> logHelperProvider) {
    this.placesClientHelperProvider = placesClientHelperProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public PlacesHelper get() {
    // Both dependencies are fetched again on every call, places client helper first, in the order
    // the PlacesHelper constructor takes them.
    return newInstance(placesClientHelperProvider.get(), logHelperProvider.get());
  }

  public static PlacesHelper_Factory create(Provider<PlacesClientHelper> placesClientHelperProvider,
      Provider<LogHelper> logHelperProvider) {
    return new PlacesHelper_Factory(placesClientHelperProvider, logHelperProvider);
  }

  public static PlacesHelper newInstance(PlacesClientHelper placesClientHelper, LogHelper logHelper) {
    return new PlacesHelper(placesClientHelper, logHelper);
  }
}
