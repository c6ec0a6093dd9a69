/*
 * Assembles a Tracker for injection from a LocalyticsTracker, an OptimizelyTracker, a
 * FullStoryHelper, a FirebaseHelper and an ActivityLogHelper. The first four are resolved when get
 * runs. The ActivityLogHelper is passed as a Lazy, so it is obtained from its provider only when
 * the Tracker first reads it. create only captures the providers.
 */
package com.dranoza.dranoza.tracking;

import com.dranoza.dranoza.shared.helpers.FirebaseHelper;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class Tracker_Factory implements Provider<Tracker> {
  private final Provider<LocalyticsTracker> localyticsTrackerProvider;

  private final Provider<OptimizelyTracker> optimizelyTrackerProvider;

  private final Provider<FullStoryHelper> fullStoryHelperProvider;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  private final Provider<ActivityLogHelper> activityLogHelperProvider;

  private Tracker_Factory(Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<OptimizelyTracker> optimizelyTrackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider) {
    this.localyticsTrackerProvider = localyticsTrackerProvider;
    this.optimizelyTrackerProvider = optimizelyTrackerProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
    this.firebaseHelperProvider = firebaseHelperProvider;
    this.activityLogHelperProvider = activityLogHelperProvider;
  }

  @Override
  public Tracker get() {
    // Provider calls run left to right before the constructor, so the LocalyticsTracker and
    // OptimizelyTracker, with all their own eager dependencies, are resolved before any Tracker
    // exists. DoubleCheck.lazy then memoizes the ActivityLogHelper per Tracker, because each call
    // wraps the provider anew.
    return newInstance(localyticsTrackerProvider.get(), optimizelyTrackerProvider.get(), fullStoryHelperProvider.get(), firebaseHelperProvider.get(), DoubleCheck.lazy(activityLogHelperProvider));
  }

  public static Tracker_Factory create(Provider<LocalyticsTracker> localyticsTrackerProvider,
      Provider<OptimizelyTracker> optimizelyTrackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider,
      Provider<FirebaseHelper> firebaseHelperProvider,
      Provider<ActivityLogHelper> activityLogHelperProvider) {
    // No tracker collaborator is created here; each is first requested when get runs.
    return new Tracker_Factory(localyticsTrackerProvider, optimizelyTrackerProvider, fullStoryHelperProvider, firebaseHelperProvider, activityLogHelperProvider);
  }

  public static Tracker newInstance(LocalyticsTracker localyticsTracker,
      OptimizelyTracker optimizelyTracker, FullStoryHelper fullStoryHelper,
      FirebaseHelper firebaseHelper, Lazy<ActivityLogHelper> activityLogHelperLazy) {
    // The Lazy is forwarded unchanged, so reading it is left entirely to the Tracker.
    return new Tracker(localyticsTracker, optimizelyTracker, fullStoryHelper, firebaseHelper, activityLogHelperLazy);
  }
}
