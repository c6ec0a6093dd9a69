/*
 * Dagger Provider that builds a new PlacesClientHelper on every get(), asking the wrapped provider
 * for a PlacesClient at that moment rather than when the factory is created.
 */
package com.dranoza.dranoza.helpers;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Provider;

public final class PlacesClientHelper_Factory implements Provider<PlacesClientHelper> {
  private final Provider<PlacesClient> placesClientProvider;

  private PlacesClientHelper_Factory(Provider<PlacesClient> placesClientProvider) {
    this.placesClientProvider = placesClientProvider;
  }

  @Override
  public PlacesClientHelper get() {
    // Nothing is cached here, so two get() calls give two separate helpers.
    return newInstance(placesClientProvider.get());
  }

  public static PlacesClientHelper_Factory create(Provider<PlacesClient> placesClientProvider) {
    return new PlacesClientHelper_Factory(placesClientProvider);
  }

  public static PlacesClientHelper newInstance(PlacesClient placesClient) {
    return new PlacesClientHelper(placesClient);
  }
}
