/*
 * Sets the single tracker field of a TroubleShootDialogFragment. create wraps the tracker
 * provider. injectMembers reads one value from it and passes it to the static injectTracker, which
 * assigns the fragment's field directly, so that field must stay non-private and visible from this
 * package.
 */
package com.dranoza.dranoza.ui.shared.permissions;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TroubleShootDialogFragment_MembersInjector implements MembersInjector<TroubleShootDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  private TroubleShootDialogFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TroubleShootDialogFragment> create(
      Provider<Tracker> trackerProvider) {
    return new TroubleShootDialogFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TroubleShootDialogFragment instance) {
    // The provider is read on every injection, with no null check on the value it returns.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(TroubleShootDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
