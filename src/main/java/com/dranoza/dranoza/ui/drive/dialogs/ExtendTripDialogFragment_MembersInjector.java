/*
 * Fills the appNavigationHelper, tracker and resourceHelper fields of an existing
 * ExtendTripDialogFragment. create stores three providers; injectMembers reads each one and passes
 * its value to a static setter that assigns the field directly, so the fragment's fields must be
 * reachable from this package.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExtendTripDialogFragment_MembersInjector implements MembersInjector<ExtendTripDialogFragment> {
  /**
   * The providers are held rather than their values, so each injectMembers call asks them again.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private ExtendTripDialogFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<Tracker> trackerProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.trackerProvider = trackerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public void injectMembers(ExtendTripDialogFragment instance) {
    // Fields are set in a fixed order, navigation helper, tracker, then resource helper; if a
    // provider throws, fields set before it stay assigned and later ones are left untouched.
    injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static MembersInjector<ExtendTripDialogFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<Tracker> trackerProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new ExtendTripDialogFragment_MembersInjector(appNavigationHelperProvider, trackerProvider, resourceHelperProvider);
  }

  /**
   * Each static setter can be called on its own to assign one field, storing the argument as
   * given, null included.
   */
  public static void injectAppNavigationHelper(ExtendTripDialogFragment instance,
      AppNavigationHelper appNavigationHelper) {
    instance.appNavigationHelper = appNavigationHelper;
  }

  public static void injectTracker(ExtendTripDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectResourceHelper(ExtendTripDialogFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
