/*
 * Writes a context into an existing PicassoFactory's package-visible field, either from the stored
 * provider through injectMembers or from a value the caller passes to the static injectContext.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicassoFactory_MembersInjector implements MembersInjector<PicassoFactory> {
  private final Provider<Context> contextProvider;

  public PicassoFactory_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<PicassoFactory> create(Provider<Context> contextProvider) {
    return new PicassoFactory_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(PicassoFactory instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Static so PicassoFactory_Factory can set the field without holding an injector instance.
   */
  public static void injectContext(PicassoFactory instance, Context context) {
    instance.context = context;
  }
}
