/*
 * Makes a help-center URL string injectable by asking ApplicationModule to compute it from a
 * Context. get() resolves the Context through the stored provider, and the static method delegates
 * to the module and null-checks the string.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideZendeskHelpCenterUrlFactory implements Provider<String> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideZendeskHelpCenterUrlFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideZendeskHelpCenterUrl(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideZendeskHelpCenterUrlFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideZendeskHelpCenterUrlFactory(module, contextProvider);
  }

  /**
   * Takes the Context as a plain argument rather than a provider, so callers that already hold one
   * can get the string directly.
   */
  public static String provideZendeskHelpCenterUrl(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideZendeskHelpCenterUrl(context));
  }
}
