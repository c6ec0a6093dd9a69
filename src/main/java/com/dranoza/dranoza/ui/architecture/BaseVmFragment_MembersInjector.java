/*
 * Fills the injectable fields of any BaseVmFragment from six providers. injectMembers fetches one
 * value per provider and writes it in. Four values go through the static setters of
 * BaseFragment_MembersInjector, and the web redirect and alert dialog helpers go through this
 * class's own setters. Unlike the activity injector, here the base injector sets the permissions
 * helper, and this class sets the web redirect and alert dialog helpers.
 */
package com.dranoza.dranoza.ui.architecture;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseVmFragment_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseVmFragment<T>> {
  // Held as providers, so resolution waits until injectMembers runs.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private BaseVmFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  // Generic over the view model type, so one factory method serves every BaseVmFragment subtype.
  public static <T extends BaseViewModel> MembersInjector<BaseVmFragment<T>> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new BaseVmFragment_MembersInjector<T>(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider);
  }

  @Override
  public void injectMembers(BaseVmFragment<T> instance) {
    // Fields are written in this sequence; if a provider throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // Set through this class's own setters, unlike the four calls above.
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
  }

  // Public static setter for a single field; a plain assignment, so a second call replaces the
  // first value and a null is stored as given.
  public static <T extends BaseViewModel> void injectWebRedirectHelper(BaseVmFragment<T> instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }

  // Same single-field assignment, for the alert dialog helper.
  public static <T extends BaseViewModel> void injectAlertDialogHelper(BaseVmFragment<T> instance,
      AlertDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }
}
