/*
 * Creates PicassoFactory objects for Dagger in two steps: newInstance runs the empty constructor,
 * then the provider's context is written into the field through PicassoFactory_MembersInjector.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoFactory_Factory implements Factory<PicassoFactory> {
  private final Provider<Context> contextProvider;

  public PicassoFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PicassoFactory get() {
    PicassoFactory instance = newInstance();
    // Without this step the context field stays null.
    PicassoFactory_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PicassoFactory_Factory create(Provider<Context> contextProvider) {
    return new PicassoFactory_Factory(contextProvider);
  }

  public static PicassoFactory newInstance() {
    return new PicassoFactory();
  }
}
