/*
 * Dagger provider for LocaleHelper. create stores a Context provider, and each get() resolves it
 * and returns a new LocaleHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class LocaleHelper_Factory implements Provider<LocaleHelper> {
  private final Provider<Context> contextProvider;

  private LocaleHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    return newInstance(contextProvider.get());
  }

  public static LocaleHelper_Factory create(Provider<Context> contextProvider) {
    return new LocaleHelper_Factory(contextProvider);
  }

  public static LocaleHelper newInstance(Context context) {
    return new LocaleHelper(context);
  }
}
