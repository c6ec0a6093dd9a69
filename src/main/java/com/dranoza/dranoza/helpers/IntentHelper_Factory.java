/*
 * Dagger provider for IntentHelper. create stores a Context provider, and each get() resolves it
 * and returns a new IntentHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class IntentHelper_Factory implements Provider<IntentHelper> {
  private final Provider<Context> contextProvider;

  private IntentHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentHelper get() {
    return newInstance(contextProvider.get());
  }

  public static IntentHelper_Factory create(Provider<Context> contextProvider) {
    return new IntentHelper_Factory(contextProvider);
  }

  public static IntentHelper newInstance(Context context) {
    return new IntentHelper(context);
  }
}
