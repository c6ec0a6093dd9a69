/*
 * Supplies the application Context binding: each get() takes a Context from contextProvider and
 * passes it through the module's provideForApplicationContext. The static method lets callers
 * apply the same step without a factory instance. A null from the module is turned into a
 * NullPointerException, so no consumer ever receives a null Context.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideForApplicationContextFactory implements Provider<Context> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideForApplicationContextFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideForApplicationContext(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideForApplicationContextFactory create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideForApplicationContextFactory(module, contextProvider);
  }

  public static Context provideForApplicationContext(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideForApplicationContext(context));
  }
}
