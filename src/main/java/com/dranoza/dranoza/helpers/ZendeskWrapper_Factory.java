/*
 * Builds ZendeskWrapper from a Context, a LoggingHelper and a NetworkHelper, each held as a
 * provider. On each call, get() resolves the three providers in that order and passes them to
 * newInstance, which constructs a new wrapper every time.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class ZendeskWrapper_Factory implements Provider<ZendeskWrapper> {
  /**
   * This Context provider is unqualified, so the bound Context is chosen where create() is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private ZendeskWrapper_Factory(Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<NetworkHelper> networkHelperProvider) {
    this.contextProvider = contextProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public ZendeskWrapper get() {
    return newInstance(contextProvider.get(), loggingHelperProvider.get(), networkHelperProvider.get());
  }

  public static ZendeskWrapper_Factory create(Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new ZendeskWrapper_Factory(contextProvider, loggingHelperProvider, networkHelperProvider);
  }

  public static ZendeskWrapper newInstance(Context context, LoggingHelper loggingHelper,
      NetworkHelper networkHelper) {
    // No checks come before construction, so a null returned by a provider reaches the constructor
    // unchanged.
    return new ZendeskWrapper(context, loggingHelper, networkHelper);
  }
}
