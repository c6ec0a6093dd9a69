/*
 * Sets the injected context field on an already built SoftKeyboardHelper. injectMembers does this
 * using a stored provider, while the static injectContext is what the factory calls directly.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SoftKeyboardHelper_MembersInjector implements MembersInjector<SoftKeyboardHelper> {
  private final Provider<Context> contextProvider;

  private SoftKeyboardHelper_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(SoftKeyboardHelper instance) {
    // The provider is asked again on each call; whether that yields the same Context depends on
    // its binding.
    injectContext(instance, contextProvider.get());
  }

  public static MembersInjector<SoftKeyboardHelper> create(Provider<Context> contextProvider) {
    return new SoftKeyboardHelper_MembersInjector(contextProvider);
  }

  public static void injectContext(SoftKeyboardHelper instance, Context context) {
    // Writes the package-private field directly and overwrites any earlier value.
    instance.context = context;
  }
}
