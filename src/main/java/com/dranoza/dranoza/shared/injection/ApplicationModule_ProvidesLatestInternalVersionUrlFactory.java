/*
 * Exposes the String returned by ApplicationModule.providesLatestInternalVersionUrl for injection;
 * get delegates to the static method on each call and caches nothing.
 */
package com.dranoza.dranoza.shared.injection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesLatestInternalVersionUrlFactory implements Provider<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidesLatestInternalVersionUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesLatestInternalVersionUrl(module);
  }

  public static ApplicationModule_ProvidesLatestInternalVersionUrlFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidesLatestInternalVersionUrlFactory(module);
  }

  public static String providesLatestInternalVersionUrl(ApplicationModule instance) {
    // A null return from the module fails here with a NullPointerException instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.providesLatestInternalVersionUrl());
  }
}
