/*
 * Dagger provider for ExternalAppHelper, built from a Context, an IntentHelper and a Tracker.
 * create stores the three providers without resolving them. Each get() resolves all of them and
 * returns a new ExternalAppHelper through newInstance.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class ExternalAppHelper_Factory implements Provider<ExternalAppHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private ExternalAppHelper_Factory(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ExternalAppHelper get() {
    // Argument order is context, intent helper, tracker, matching the ExternalAppHelper
    // constructor.
    return newInstance(contextProvider.get(), intentHelperProvider.get(), trackerProvider.get());
  }

  public static ExternalAppHelper_Factory create(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    return new ExternalAppHelper_Factory(contextProvider, intentHelperProvider, trackerProvider);
  }

  /**
   * Static so the helper can be constructed from ready dependencies without providers.
   */
  public static ExternalAppHelper newInstance(Context context, IntentHelper intentHelper,
      Tracker tracker) {
    return new ExternalAppHelper(context, intentHelper, tracker);
  }
}
