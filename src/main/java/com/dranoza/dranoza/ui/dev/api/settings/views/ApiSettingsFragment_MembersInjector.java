/*
 * Fills ApiSettingsFragment's injected fields from seven providers. injectMembers first sets four
 * helpers through BaseFragment_MembersInjector's static setters. Next it sets two through
 * BaseVmFragment_MembersInjector. Last it sets softKeyboardHelper itself, so inherited members are
 * filled before the fragment's own. Each provider is resolved at injection time, so whether an
 * instance is fresh or shared is decided by that provider.
 */
package com.dranoza.dranoza.ui.dev.api.settings.views;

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

public final class ApiSettingsFragment_MembersInjector implements MembersInjector<ApiSettingsFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private ApiSettingsFragment_MembersInjector(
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
   * Returns the MembersInjector interface type, so callers depend only on injectMembers. The seven
   * providers must be passed in the listed order.
   */
  public static MembersInjector<ApiSettingsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new ApiSettingsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(ApiSettingsFragment instance) {
    // Superclass members go first, so the inherited helpers are already present when the
    // fragment's own field is set.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * This setter is static and public, so the field can be set without running the whole
   * injectMembers sequence. It writes the field directly, which requires softKeyboardHelper to be
   * visible from this package.
   */
  public static void injectSoftKeyboardHelper(ApiSettingsFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
