/*
 * Fills the dependency fields of a TakePhotosFragment from eight providers. create captures the
 * providers once, and each injectMembers call asks every provider for a value and passes it to a
 * static setter. BaseFragment_MembersInjector receives the first four values and
 * BaseVmFragment_MembersInjector the next two. The last two, the image and intent helpers, are set
 * by this class's own setters. The fields stay unset until injectMembers runs.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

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

public final class TakePhotosFragment_MembersInjector implements MembersInjector<TakePhotosFragment> {
  /**
   * Providers are held instead of values, so each injection calls get() again. Whether that yields
   * a shared object depends on the binding's scope.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * The image and intent helpers are the only fields declared on TakePhotosFragment itself, which
   * is why only they have setters in this class.
   */
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  /**
   * Private, so instances come only through create. The parameter order must stay the same as in
   * create.
   */
  private TakePhotosFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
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

  /**
   * Called once by the component. The injector it returns can then serve every TakePhotosFragment
   * it is asked to inject.
   */
  public static MembersInjector<TakePhotosFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<IntentHelper> intentHelperProvider) {
    return new TakePhotosFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, intentHelperProvider);
  }

  /**
   * Fields are filled after the framework constructs the fragment. A provider that throws stops
   * the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(TakePhotosFragment instance) {
    // These four fields belong to BaseFragment, so their setters come from its shared injector.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The web redirect and alert dialog helpers are set through BaseVmFragment's injector.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The fragment's own fields are set last, after every inherited one.
    injectImageHelper(instance, imageHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  /**
   * Static, so a caller can set the field directly without a provider. The field must stay visible
   * within this package for this write to compile.
   */
  public static void injectImageHelper(TakePhotosFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same pattern as injectImageHelper: a direct field write that needs a package-visible
   * intentHelper field.
   */
  public static void injectIntentHelper(TakePhotosFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
