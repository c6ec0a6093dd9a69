/*
 * Makes a bridge base URL string injectable. get() resolves a Context from applicationProvider,
 * and the static providesBridgeBaseUrl asks ApplicationModule to derive the string from it and
 * rejects null.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesBridgeBaseUrlFactory implements Provider<String> {
  private final ApplicationModule module;

  private final Provider<Context> applicationProvider;

  private ApplicationModule_ProvidesBridgeBaseUrlFactory(ApplicationModule module,
      Provider<Context> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return providesBridgeBaseUrl(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvidesBridgeBaseUrlFactory create(ApplicationModule module,
      Provider<Context> applicationProvider) {
    return new ApplicationModule_ProvidesBridgeBaseUrlFactory(module, applicationProvider);
  }

  /**
   * How the URL depends on the Context is decided in the module; this method only forwards the
   * Context and checks that the returned string is not null.
   */
  public static String providesBridgeBaseUrl(ApplicationModule instance, Context application) {
    return Preconditions.checkNotNullFromProvides(instance.providesBridgeBaseUrl(application));
  }
}
