/*
 * Creates ReportingNavigationHelper objects from a Tracker provider and a BottomSheetHelper
 * provider. get() resolves both providers on every call and passes them to newInstance, so each
 * call builds a new helper. create wraps the providers, and newInstance builds a helper directly
 * from ready objects.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.BottomSheetHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportingNavigationHelper_Factory implements Provider<ReportingNavigationHelper> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  private ReportingNavigationHelper_Factory(Provider<Tracker> trackerProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    this.trackerProvider = trackerProvider;
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
  }

  @Override
  public ReportingNavigationHelper get() {
    // Tracker is resolved before BottomSheetHelper, matching the constructor's parameter order.
    return newInstance(trackerProvider.get(), bottomSheetHelperProvider.get());
  }

  public static ReportingNavigationHelper_Factory create(Provider<Tracker> trackerProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    return new ReportingNavigationHelper_Factory(trackerProvider, bottomSheetHelperProvider);
  }

  public static ReportingNavigationHelper newInstance(Tracker tracker,
      BottomSheetHelper bottomSheetHelper) {
    return new ReportingNavigationHelper(tracker, bottomSheetHelper);
  }
}
