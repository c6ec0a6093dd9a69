/*
 * Injects the Tracker field of a GoToLocationSettingsDialogFragment. The stored provider is
 * resolved on every injectMembers call, and its result is assigned through the static setter.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GoToLocationSettingsDialogFragment_MembersInjector implements MembersInjector<GoToLocationSettingsDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  private GoToLocationSettingsDialogFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<GoToLocationSettingsDialogFragment> create(
      Provider<Tracker> trackerProvider) {
    return new GoToLocationSettingsDialogFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(GoToLocationSettingsDialogFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Public and static, so other code can set the tracker without an injector instance.
   */
  public static void injectTracker(GoToLocationSettingsDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
