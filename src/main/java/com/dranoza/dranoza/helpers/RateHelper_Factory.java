/*
 * Dagger Provider that produces a new RateHelper on each get() from four wrapped providers:
 * context, format helper, logging helper and resource helper. create() only stores the providers
 * and queries none of them until get() runs. newInstance() skips the providers for callers that
 * already hold the dependencies.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

public final class RateHelper_Factory implements Provider<RateHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private RateHelper_Factory(Provider<Context> contextProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.contextProvider = contextProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public RateHelper get() {
    // Argument order must match the RateHelper constructor, and a new constructor parameter needs
    // matching changes here, in create() and in newInstance(); the four types differ, so a swapped
    // pair fails to compile.
    return newInstance(contextProvider.get(), formatHelperProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get());
  }

  public static RateHelper_Factory create(Provider<Context> contextProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new RateHelper_Factory(contextProvider, formatHelperProvider, loggingHelperProvider, resourceHelperProvider);
  }

  public static RateHelper newInstance(Context context, FormatHelper formatHelper,
      LoggingHelper loggingHelper, ResourceHelper resourceHelper) {
    return new RateHelper(context, formatHelper, loggingHelper, resourceHelper);
  }
}
