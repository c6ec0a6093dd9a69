/*
 * Fills the injectable fields of an UpdatePhoneFragment from seven providers captured when the
 * injector is built. Four values are set through BaseFragment's injector helpers and two through
 * BaseVmFragment's. The soft keyboard helper is set by this class's own static method. The static
 * create method is the only way to obtain an instance. injectMembers has to run on a fragment
 * before any code reads those fields, or they stay null.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdatePhoneFragment_MembersInjector implements MembersInjector<UpdatePhoneFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Private, so instances come only from create; the providers are stored but not called, so
   * nothing is resolved until injectMembers runs.
   */
  private UpdatePhoneFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  /**
   * Calls each provider's get once per injection. Whether the fragment receives a new or a shared
   * object depends on that binding's scope, not on this class.
   */
  @Override
  public void injectMembers(UpdatePhoneFragment instance) {
    // Inherited fields are set first: BaseFragment's four, then BaseVmFragment's two, then the one
    // field declared on UpdatePhoneFragment itself.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  public static MembersInjector<UpdatePhoneFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new UpdatePhoneFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider);
  }

  /**
   * Public and static so the field can be set without an injector instance. It assigns the field
   * directly, so softKeyboardHelper must stay non-private and visible from this package, and a
   * null argument is stored as is.
   */
  public static void injectSoftKeyboardHelper(UpdatePhoneFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
