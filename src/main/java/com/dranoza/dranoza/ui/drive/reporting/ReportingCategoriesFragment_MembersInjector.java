/*
 * Copies eight dependencies from Dagger providers into a ReportingCategoriesFragment. create
 * captures the providers. Each injectMembers call then asks every provider once for a value. It
 * hands the first four to BaseFragment's injector and the next two to BaseVmFragment's. The last
 * two, a TimeHelper and a SoftKeyboardHelper, go to this class's own static setters. Being static,
 * those setters can also be called directly with ready instances, with no injector involved.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportingCategoriesFragment_MembersInjector implements MembersInjector<ReportingCategoriesFragment> {
  // Nothing is fetched from these providers until injectMembers runs, so a failing provider shows
  // up only at injection time.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  // Private; instances come only from create. Each argument is kept as given, without null checks.
  private ReportingCategoriesFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  // Thin static wrapper over the private constructor. It keeps the same argument order as
  // injectMembers' get() sequence.
  public static MembersInjector<ReportingCategoriesFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new ReportingCategoriesFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider, softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(ReportingCategoriesFragment instance) {
    // Order matters for partial failure: inherited fields are filled before the fragment's own. An
    // exception from one provider leaves every later field in this list null.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  // Writes the field directly, so it must be visible within this package. Null is stored as given,
  // and repeated calls keep only the last value.
  public static void injectTimeHelper(ReportingCategoriesFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  // Same direct-assignment contract as injectTimeHelper, applied to the soft keyboard helper
  // field.
  public static void injectSoftKeyboardHelper(ReportingCategoriesFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
