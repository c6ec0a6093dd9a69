package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

/**
 * Provider that builds a new PririmexWrapper on each get(). All four dependencies are resolved at
 * that moment, not when the factory is created.
 */
public final class PririmexWrapper_Factory implements Provider<PririmexWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private PririmexWrapper_Factory(Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PririmexWrapper get() {
    // Order follows the PririmexWrapper constructor: context, logging helper, resource helper,
    // then tracker.
    return newInstance(contextProvider.get(), loggingHelperProvider.get(), resourceHelperProvider.get(), trackerProvider.get());
  }

  public static PririmexWrapper_Factory create(Provider<Context> contextProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<Tracker> trackerProvider) {
    return new PririmexWrapper_Factory(contextProvider, loggingHelperProvider, resourceHelperProvider, trackerProvider);
  }

  /**
   * Lets callers build the wrapper from ready instances without going through providers.
   */
  public static PririmexWrapper newInstance(Context context, LoggingHelper loggingHelper,
      ResourceHelper resourceHelper, Tracker tracker) {
    return new PririmexWrapper(context, loggingHelper, resourceHelper, tracker);
  }
}
