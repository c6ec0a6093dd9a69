/*
 * Dagger provider for DialerHelper, built from a Context, an IntentHelper and a LoggingHelper.
 * create only stores the three providers. Each get() resolves all three and passes them through
 * newInstance, so every call produces a separate DialerHelper.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class DialerHelper_Factory implements Provider<DialerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private DialerHelper_Factory(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    this.contextProvider = contextProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
  }

  @Override
  public DialerHelper get() {
    // Arguments follow constructor order: context, intent helper, logging helper. The providers
    // are queried in that same order.
    return newInstance(contextProvider.get(), intentHelperProvider.get(), loggingHelperProvider.get());
  }

  public static DialerHelper_Factory create(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider) {
    return new DialerHelper_Factory(contextProvider, intentHelperProvider, loggingHelperProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies.
   */
  public static DialerHelper newInstance(Context context, IntentHelper intentHelper,
      LoggingHelper loggingHelper) {
    return new DialerHelper(context, intentHelper, loggingHelper);
  }
}
