/*
 * Provides a PlacesClientHelper that ApplicationModule builds from a Context. create() stores the
 * module and the Context provider, and each get() resolves the Context before calling the static
 * providePlacesClientHelper.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.dranoza.helpers.PlacesClientHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePlacesClientHelperFactory implements Provider<PlacesClientHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvidePlacesClientHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClientHelper get() {
    // The Context is resolved before the module runs, so a failure in the Context provider stops
    // the helper from being built at all.
    return providePlacesClientHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePlacesClientHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePlacesClientHelperFactory(module, contextProvider);
  }

  public static PlacesClientHelper providePlacesClientHelper(ApplicationModule instance,
      Context context) {
    // The module's result is null-checked before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClientHelper(context));
  }
}
