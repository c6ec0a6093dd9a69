/*
 * Builds BleHistoryRepository instances for Dagger from six providers captured when the factory is
 * created. create stores the providers. Each get call then pulls one value from every provider, in
 * constructor order, and hands them to newInstance, which calls the repository constructor
 * directly. newInstance can also be called on its own with dependencies already at hand, without
 * going through any provider.
 */
package com.dranoza.dranoza.ui.dev.ble;

import android.content.Context;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.FullStoryHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class BleHistoryRepository_Factory implements Provider<BleHistoryRepository> {
  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<SharingHelper> sharingHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FullStoryHelper> fullStoryHelperProvider;

  /**
   * The constructor is private, so instances come only from create. The fields are final, so the
   * set of providers cannot change after construction.
   */
  private BleHistoryRepository_Factory(Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SharingHelper> sharingHelperProvider, Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    this.featureSwitchProvider = featureSwitchProvider;
    this.sharingHelperProvider = sharingHelperProvider;
    this.contextProvider = contextProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.trackerProvider = trackerProvider;
    this.fullStoryHelperProvider = fullStoryHelperProvider;
  }

  @Override
  public BleHistoryRepository get() {
    // Each call asks all six providers in the order of the constructor parameters. Whether a value
    // is fresh or shared depends on how that provider was bound, so two get calls can return
    // repositories that share some dependencies.
    return newInstance(featureSwitchProvider.get(), sharingHelperProvider.get(), contextProvider.get(), timeHelperProvider.get(), trackerProvider.get(), fullStoryHelperProvider.get());
  }

  public static BleHistoryRepository_Factory create(
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SharingHelper> sharingHelperProvider, Provider<Context> contextProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FullStoryHelper> fullStoryHelperProvider) {
    return new BleHistoryRepository_Factory(featureSwitchProvider, sharingHelperProvider, contextProvider, timeHelperProvider, trackerProvider, fullStoryHelperProvider);
  }

  public static BleHistoryRepository newInstance(FeatureSwitch featureSwitch,
      SharingHelper sharingHelper, Context context, TimeHelper timeHelper, Tracker tracker,
      FullStoryHelper fullStoryHelper) {
    // All six parameter types differ, so if the repository constructor's parameters are reordered
    // or retyped, this call stops compiling rather than quietly passing a value to the wrong
    // parameter.
    return new BleHistoryRepository(featureSwitch, sharingHelper, context, timeHelper, tracker, fullStoryHelper);
  }
}
