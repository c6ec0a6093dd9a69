/*
 * Fills the dependency fields of a ReportDirtyCarFragment from ten stored providers. create wraps
 * the providers in an injector, and injectMembers then takes one value from each provider and
 * assigns it. It sets the fields through BaseFragment_MembersInjector first, then through
 * BaseVmFragment_MembersInjector, and then the four fields the fragment declares itself. The
 * static per-field inject methods can be called on their own, without an injector instance. The
 * injector keeps nothing but the providers, so one instance can inject any number of fragments.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportDirtyCarFragment_MembersInjector implements MembersInjector<ReportDirtyCarFragment> {
  /**
   * Each provider is asked for a value once per injectMembers call; whether that value is new or
   * reused depends on its binding, not on this class.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Private, so instances are created only through create.
   */
  private ReportDirtyCarFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Arguments are passed on by position, but each has a distinct Provider type, so swapping two of
   * them fails to compile instead of crossing the wiring.
   */
  public static MembersInjector<ReportDirtyCarFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    return new ReportDirtyCarFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, intentHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(ReportDirtyCarFragment instance) {
    // Each get() runs just before its assignment, so a provider that throws leaves every field
    // after it unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The fragment's own fields are written directly, so they must stay visible to this package
    // and cannot be private.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Plain assignment with no checks: a null argument leaves the field null, and calling it again
   * overwrites the earlier value.
   */
  public static void injectResourceHelper(ReportDirtyCarFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSoftKeyboardHelper(ReportDirtyCarFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectIntentHelper(ReportDirtyCarFragment instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectImageHelper(ReportDirtyCarFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
