/*
 * Supplies FeedbackHelper instances through three stored providers for a Context, an IntentHelper
 * and a Tracker. create keeps the providers, get resolves them in that order, and newInstance runs
 * the constructor with the resolved values.
 */
package com.dranoza.dranoza.ui.feedback;

import android.content.Context;

import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class FeedbackHelper_Factory implements Provider<FeedbackHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private FeedbackHelper_Factory(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FeedbackHelper get() {
    // Each call resolves all three providers afresh and constructs a new FeedbackHelper, because
    // the factory itself keeps no instance.
    return newInstance(contextProvider.get(), intentHelperProvider.get(), trackerProvider.get());
  }

  public static FeedbackHelper_Factory create(Provider<Context> contextProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    return new FeedbackHelper_Factory(contextProvider, intentHelperProvider, trackerProvider);
  }

  /**
   * Can be called directly with objects already built, which skips the providers entirely.
   */
  public static FeedbackHelper newInstance(Context context, IntentHelper intentHelper,
      Tracker tracker) {
    return new FeedbackHelper(context, intentHelper, tracker);
  }
}
