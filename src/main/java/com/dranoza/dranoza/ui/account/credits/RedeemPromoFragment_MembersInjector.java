/*
 * Fills a RedeemPromoFragment's injected fields from seven providers held by the injector.
 * create() only stores them. Each injectMembers call asks every provider for a value and writes
 * six of them into fields declared higher in the class chain, through BaseFragment_MembersInjector
 * and BaseVmFragment_MembersInjector. It then writes the soft keyboard helper into the fragment's
 * own field. The six shared fields are set in the same order as in
 * DrivingCreditFragment_MembersInjector.
 */
package com.dranoza.dranoza.ui.account.credits;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RedeemPromoFragment_MembersInjector implements MembersInjector<RedeemPromoFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // Feeds the only field declared on the fragment itself.
  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  // Stores the providers without resolving them.
  private RedeemPromoFragment_MembersInjector(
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

  // Does no checking; a null provider fails only when injectMembers calls get() on it.
  public static MembersInjector<RedeemPromoFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new RedeemPromoFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider);
  }

  // Calls get() on every provider again per injection, so sharing of helper instances depends on
  // each binding's scope. Fields declared higher in the class chain are set before the fragment's
  // own.
  @Override
  public void injectMembers(RedeemPromoFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  // Assigns the field directly, so the field must stay visible within this package. A null
  // instance throws NullPointerException.
  public static void injectSoftKeyboardHelper(RedeemPromoFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
