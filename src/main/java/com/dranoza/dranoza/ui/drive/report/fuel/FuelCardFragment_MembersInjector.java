/*
 * Fills the dependency fields of a FuelCardFragment from seven stored providers. create wraps the
 * providers in an injector, and injectMembers takes one value from each provider and assigns it.
 * Four fields are set through BaseFragment_MembersInjector, then two through
 * BaseVmFragment_MembersInjector, and last the one field the fragment declares itself. The
 * injector holds only its providers and can be reused for any number of fragments.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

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

public final class FuelCardFragment_MembersInjector implements MembersInjector<FuelCardFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call; whether the value is shared
   * depends on its binding.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private FuelCardFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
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
   * Arguments are forwarded by position, and their Provider types all differ, so swapping two
   * would not compile.
   */
  public static MembersInjector<FuelCardFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new FuelCardFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(FuelCardFragment instance) {
    // Fields are assigned one after another, each right after its get(). A provider that throws
    // stops injection there and leaves the remaining fields unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // softKeyboardHelper is the only field declared on FuelCardFragment itself, so it alone goes
    // through this class's own static method.
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * Writes the field directly with no checks, so the field must be visible to this package; null
   * is stored as given.
   */
  public static void injectSoftKeyboardHelper(FuelCardFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
