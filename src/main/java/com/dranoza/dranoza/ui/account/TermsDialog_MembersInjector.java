/*
 * Fills TermsDialog's tracker field. injectMembers resolves the provider on each call and passes
 * the result to the static injectTracker, which assigns the field directly.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TermsDialog_MembersInjector implements MembersInjector<TermsDialog> {
  private final Provider<Tracker> trackerProvider;

  private TermsDialog_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<TermsDialog> create(Provider<Tracker> trackerProvider) {
    return new TermsDialog_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(TermsDialog instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Static, so a caller that already holds a Tracker can set it without a provider. The field must
   * be non-private for this write.
   */
  public static void injectTracker(TermsDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
