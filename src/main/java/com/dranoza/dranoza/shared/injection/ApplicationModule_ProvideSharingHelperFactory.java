/*
 * Hands out a SharingHelper that ApplicationModule builds from a Context. create() wires the
 * module and a Context provider together, and get() resolves the Context and passes both to the
 * static provideSharingHelper.
 */
package com.dranoza.dranoza.shared.injection;

import android.content.Context;

import com.dranoza.libui.SharingHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideSharingHelperFactory implements Provider<SharingHelper> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideSharingHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharingHelper get() {
    // Every call resolves a Context and invokes the module again; this class keeps no
    // SharingHelper between calls.
    return provideSharingHelper(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideSharingHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharingHelperFactory(module, contextProvider);
  }

  public static SharingHelper provideSharingHelper(ApplicationModule instance, Context context) {
    // A null return from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingHelper(context));
  }
}
