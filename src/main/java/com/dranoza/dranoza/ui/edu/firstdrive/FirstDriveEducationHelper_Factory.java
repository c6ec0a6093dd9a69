/*
 * Builds FirstDriveEducationHelper instances for Dagger from a tracker provider and a time helper
 * provider. create stores the providers. Each get reads both, tracker first, and passes them to
 * newInstance, which calls the constructor, so every get call yields a new helper.
 */
package com.dranoza.dranoza.ui.edu.firstdrive;

import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstDriveEducationHelper_Factory implements Provider<FirstDriveEducationHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private FirstDriveEducationHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public FirstDriveEducationHelper get() {
    return newInstance(trackerProvider.get(), timeHelperProvider.get());
  }

  public static FirstDriveEducationHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new FirstDriveEducationHelper_Factory(trackerProvider, timeHelperProvider);
  }

  // Static and provider-free, so a helper can be built directly from a tracker and a time helper
  // already in hand.
  public static FirstDriveEducationHelper newInstance(Tracker tracker, TimeHelper timeHelper) {
    return new FirstDriveEducationHelper(tracker, timeHelper);
  }
}
