/*
 * Creates a ProfileUpdateTrackingUseCase for injection around a Tracker.
 */
package com.dranoza.dranoza.tracking;

import dagger.internal.Provider;

public final class ProfileUpdateTrackingUseCase_Factory implements Provider<ProfileUpdateTrackingUseCase> {
  private final Provider<Tracker> trackerProvider;

  private ProfileUpdateTrackingUseCase_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ProfileUpdateTrackingUseCase get() {
    // Unlike the HTTP client builder factory, which takes the Tracker lazily, this resolves the
    // Tracker eagerly on each call, so building the use case obtains a Tracker at once.
    return newInstance(trackerProvider.get());
  }

  public static ProfileUpdateTrackingUseCase_Factory create(Provider<Tracker> trackerProvider) {
    return new ProfileUpdateTrackingUseCase_Factory(trackerProvider);
  }

  public static ProfileUpdateTrackingUseCase newInstance(Tracker tracker) {
    return new ProfileUpdateTrackingUseCase(tracker);
  }
}
