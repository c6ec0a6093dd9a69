/*
 * Fills the injected fields of a ReportingCameraFragment from eight Dagger providers captured when
 * the injector is created. create hands the providers to the private constructor, and each
 * injectMembers call then asks every provider once for a value and writes it into the fragment.
 * The first four values go through BaseFragment's injector, the next two through BaseVmFragment's,
 * and the last two through this class's own static setters. Because those setters are static,
 * other code can set the image and intent helpers directly with instances it already holds,
 * without building an injector.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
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
public final class ReportingCameraFragment_MembersInjector implements MembersInjector<ReportingCameraFragment> {
  // Providers are stored unresolved, so building the injector touches no dependency; get() is
  // called only inside injectMembers.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  // Private so that create is the only way in; arguments are stored exactly as given, with no null
  // checks.
  private ReportingCameraFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<IntentHelper> intentHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  // Static entry point for the component wiring; it does nothing beyond forwarding to the private
  // constructor.
  public static MembersInjector<ReportingCameraFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<IntentHelper> intentHelperProvider) {
    return new ReportingCameraFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, intentHelperProvider);
  }

  @Override
  public void injectMembers(ReportingCameraFragment instance) {
    // Fields declared in BaseFragment are set first, then those in BaseVmFragment, then this
    // fragment's own two. If any provider throws, the fields after it in this sequence stay unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  // Assigns the field directly, so the field must be reachable from this package. A null argument
  // is stored as is, and a later call overwrites the earlier value.
  public static void injectImageHelper(ReportingCameraFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  // Same contract as injectImageHelper, but for the intent helper field.
  public static void injectIntentHelper(ReportingCameraFragment instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
