/*
 * Supplies a ChuckerInterceptor to the dependency graph by pairing an ApplicationModule with a
 * Context provider. get() resolves the Context and hands both to the static
 * buildChuckerInterceptor, which calls the module and rejects a null result.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_BuildChuckerInterceptorFactory implements Provider<ChuckerInterceptor> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_BuildChuckerInterceptorFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChuckerInterceptor get() {
    // The Context is fetched anew on each call and no interceptor is kept here, so every get()
    // makes the module build another one.
    return buildChuckerInterceptor(module, contextProvider.get());
  }

  public static ApplicationModule_BuildChuckerInterceptorFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_BuildChuckerInterceptorFactory(module, contextProvider);
  }

  public static ChuckerInterceptor buildChuckerInterceptor(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.buildChuckerInterceptor(context));
  }
}
