/*
 * Supplies an ApiServerAuthority that ApplicationModule computes from a Context. The factory keeps
 * a Context provider in the field applicationProvider, and each get() resolves it and passes it to
 * providesApiServerAuthority, which delegates to the module.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.dranoza.shared.ApiServerAuthority;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesApiServerAuthorityFactory implements Provider<ApiServerAuthority> {
  private final ApplicationModule module;

  private final Provider<Context> applicationProvider;

  private ApplicationModule_ProvidesApiServerAuthorityFactory(ApplicationModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ApiServerAuthority get() {
    // No ApiServerAuthority is kept, so each get() asks the module again with a freshly resolved
    // Context.
    return providesApiServerAuthority(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesApiServerAuthorityFactory create(ApplicationModule module,
      Provider<Context> applicationProvider) {
    return new ApplicationModule_ProvidesApiServerAuthorityFactory(module, applicationProvider);
  }

  public static ApiServerAuthority providesApiServerAuthority(ApplicationModule instance,
      Context application) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesApiServerAuthority(application));
  }
}
