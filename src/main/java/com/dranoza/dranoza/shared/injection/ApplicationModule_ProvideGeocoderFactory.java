/*
 * Builds a Geocoder for injection from the module and a Context provider. The private constructor
 * limits creation to create(), and each get() resolves the Context and calls provideGeocoder with
 * it.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideGeocoderFactory implements Provider<Geocoder> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideGeocoderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideGeocoderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGeocoderFactory(module, contextProvider);
  }

  /**
   * Static, so a caller that already holds a Context can build the Geocoder without a factory
   * instance; a null from the module fails here.
   */
  public static Geocoder provideGeocoder(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
