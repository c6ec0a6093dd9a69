/*
 * Fills the injectable fields of a DirtyCarHubFragment from nine providers stored when the
 * injector is built. create builds the injector, and injectMembers takes one value from each
 * provider per call and assigns it. Assignment runs from the base classes down: four fields
 * through BaseFragment_MembersInjector, two through BaseVmFragment_MembersInjector, then the
 * fragment's own three fields for resources, the soft keyboard and images. Providers are queried
 * again on every injectMembers call, so instance sharing depends on each provider's scope.
 */
package com.dranoza.dranoza.ui.drive.report.hubdirtycar;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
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

public final class DirtyCarHubFragment_MembersInjector implements MembersInjector<DirtyCarHubFragment> {
  /**
   * Each provider field is final and set once in the constructor; injectMembers reads all nine on
   * every call.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Private, so instances come only through create; it stores the providers in the same order as
   * create's parameters and resolves none of them yet.
   */
  private DirtyCarHubFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static entry point that builds the injector and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DirtyCarHubFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new DirtyCarHubFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(DirtyCarHubFragment instance) {
    // Fields inherited from BaseFragment are set first, then those from BaseVmFragment, so every
    // base-class field is filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two helpers write fields declared on BaseVmFragment, which DirtyCarHubFragment
    // inherits.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The three fields declared on DirtyCarHubFragment are set last, each through its own static
    // helper below.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Assigns the field directly, so resourceHelper must stay non-private and visible from this
   * package; the value is stored without checks.
   */
  public static void injectResourceHelper(DirtyCarHubFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Same direct assignment for softKeyboardHelper; calling this helper alone sets only that one
   * field.
   */
  public static void injectSoftKeyboardHelper(DirtyCarHubFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  /**
   * Same direct assignment for imageHelper; any value passed in, null included, is stored as is.
   */
  public static void injectImageHelper(DirtyCarHubFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
