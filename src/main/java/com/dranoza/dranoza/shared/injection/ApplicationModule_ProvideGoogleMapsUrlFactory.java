/*
 * Exposes the string from the module's provideGoogleMapsUrl as an injectable value. It has no
 * dependencies, so the factory holds only the module and forwards each get() to the static method.
 */
package com.dranoza.dranoza.shared.injection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideGoogleMapsUrlFactory implements Provider<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideGoogleMapsUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideGoogleMapsUrl(module);
  }

  public static ApplicationModule_ProvideGoogleMapsUrlFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGoogleMapsUrlFactory(module);
  }

  public static String provideGoogleMapsUrl(ApplicationModule instance) {
    // A null string from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleMapsUrl());
  }
}
