/*
 * Fills a TurnOnNotificationsDialogFragment's two injected fields, the intent helper and the
 * tracker. injectMembers resolves both providers on each call and passes each result to its own
 * static setter. Each setter assigns the field directly. The setters can also be called alone with
 * values already in hand.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TurnOnNotificationsDialogFragment_MembersInjector implements MembersInjector<TurnOnNotificationsDialogFragment> {
  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Private, so instances come only through create.
   */
  private TurnOnNotificationsDialogFragment_MembersInjector(
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    this.intentHelperProvider = intentHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TurnOnNotificationsDialogFragment> create(
      Provider<IntentHelper> intentHelperProvider, Provider<Tracker> trackerProvider) {
    return new TurnOnNotificationsDialogFragment_MembersInjector(intentHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(TurnOnNotificationsDialogFragment instance) {
    // Intent helper first, then tracker. If the first provider throws, the tracker stays unset.
    injectIntentHelper(instance, intentHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * A plain assignment with no null check; the field must be reachable from this package.
   */
  public static void injectIntentHelper(TurnOnNotificationsDialogFragment instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * A plain assignment; calling it again replaces any tracker set earlier.
   */
  public static void injectTracker(TurnOnNotificationsDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
