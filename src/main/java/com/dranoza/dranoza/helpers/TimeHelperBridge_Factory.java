/*
 * Supplies TimeHelperBridge instances, resolving the Context from its provider on each get() and
 * passing it to the constructor.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class TimeHelperBridge_Factory implements Provider<TimeHelperBridge> {
  private final Provider<Context> contextProvider;

  private TimeHelperBridge_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimeHelperBridge get() {
    return newInstance(contextProvider.get());
  }

  public static TimeHelperBridge_Factory create(Provider<Context> contextProvider) {
    return new TimeHelperBridge_Factory(contextProvider);
  }

  /**
   * Direct entry point for callers that already hold a Context; no provider is involved.
   */
  public static TimeHelperBridge newInstance(Context context) {
    return new TimeHelperBridge(context);
  }
}
