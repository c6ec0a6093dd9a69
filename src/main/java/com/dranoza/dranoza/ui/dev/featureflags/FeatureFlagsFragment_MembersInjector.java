/*
 * Fills the dependency fields of a FeatureFlagsFragment from seven providers held since create.
 * Each injectMembers call asks every provider once and writes the results in class-hierarchy
 * order: four fields through BaseFragment_MembersInjector, two through
 * BaseVmFragment_MembersInjector, then the fragment's own softKeyboardHelper through the static
 * setter here. Other fragment injectors use the same base-class setters, so fields shared by those
 * fragments are written in one place. Nothing is checked for null, so a provider's result is
 * stored as it is.
 */
package com.dranoza.dranoza.ui.dev.featureflags;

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

public final class FeatureFlagsFragment_MembersInjector implements MembersInjector<FeatureFlagsFragment> {
  /**
   * Providers are kept instead of values, so each injection fetches again. Whether that yields a
   * new object or a shared one depends on how each binding is scoped.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Private, so the only way in is create. The seven parameter types all differ, so an argument in
   * the wrong position fails to compile.
   */
  private FeatureFlagsFragment_MembersInjector(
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
   * Returns the injector as the plain MembersInjector interface, which hides this concrete class
   * from callers.
   */
  public static MembersInjector<FeatureFlagsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new FeatureFlagsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, softKeyboardHelperProvider);
  }

  /**
   * Calling this twice overwrites all seven fields with whatever the providers return the second
   * time. Base-class fields are set before the subclass field.
   */
  @Override
  public void injectMembers(FeatureFlagsFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * Public and static so this one field can be set on its own. Passing null clears it.
   */
  public static void injectSoftKeyboardHelper(FeatureFlagsFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
