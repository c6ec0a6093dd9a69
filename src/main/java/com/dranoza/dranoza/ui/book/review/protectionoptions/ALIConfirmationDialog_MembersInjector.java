/*
 * Sets the Tracker field of an ALIConfirmationDialog. injectMembers fetches a tracker from the
 * stored provider on each call and passes it to injectTracker, which assigns the field directly.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ALIConfirmationDialog_MembersInjector implements MembersInjector<ALIConfirmationDialog> {
  private final Provider<Tracker> trackerProvider;

  private ALIConfirmationDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(ALIConfirmationDialog instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<ALIConfirmationDialog> create(Provider<Tracker> trackerProvider) {
    return new ALIConfirmationDialog_MembersInjector(trackerProvider);
  }

  public static void injectTracker(ALIConfirmationDialog instance, Tracker tracker) {
    // Because the field is assigned directly from this class, tracker must be non-private in
    // ALIConfirmationDialog. The value is written as given.
    instance.tracker = tracker;
  }
}
