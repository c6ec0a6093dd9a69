/*
 * Makes the string from ApplicationModule.provideHipbUrl injectable. get() forwards to the static
 * provideHipbUrl, which calls the module and null-checks the result.
 */
package com.dranoza.dranoza.shared.injection;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideHipbUrlFactory implements Provider<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideHipbUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideHipbUrl(module);
  }

  public static ApplicationModule_ProvideHipbUrlFactory create(ApplicationModule module) {
    // The module reference is stored as given and create() checks nothing, so a null module fails
    // only when get() runs.
    return new ApplicationModule_ProvideHipbUrlFactory(module);
  }

  public static String provideHipbUrl(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHipbUrl());
  }
}
