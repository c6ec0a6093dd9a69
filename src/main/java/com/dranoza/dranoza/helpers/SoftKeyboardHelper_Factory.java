/*
 * Builds SoftKeyboardHelper in two steps: get() constructs a helper with no context, then has the
 * members injector set its context field from the provider.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class SoftKeyboardHelper_Factory implements Provider<SoftKeyboardHelper> {
  private final Provider<Context> contextProvider;

  private SoftKeyboardHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SoftKeyboardHelper get() {
    SoftKeyboardHelper instance = newInstance();
    // Without this step the context field stays null and every InputMethodManager lookup in the
    // helper would fail.
    SoftKeyboardHelper_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SoftKeyboardHelper_Factory create(Provider<Context> contextProvider) {
    return new SoftKeyboardHelper_Factory(contextProvider);
  }

  public static SoftKeyboardHelper newInstance() {
    return new SoftKeyboardHelper();
  }
}
