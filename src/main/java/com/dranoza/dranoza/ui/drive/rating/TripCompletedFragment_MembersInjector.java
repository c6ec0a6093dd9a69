/*
 * Fills the injectable fields of a TripCompletedFragment from seven providers that are held from
 * construction on. injectMembers pulls a fresh value from each provider on every call and hands it
 * to a field setter. The base fragment classes' setters run first, then the setter for this
 * fragment's own imageHelper. Instances come only from create, because the constructor is private.
 */
package com.dranoza.dranoza.ui.drive.rating;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TripCompletedFragment_MembersInjector implements MembersInjector<TripCompletedFragment> {
  /**
   * Each provider field is final and set once in the constructor. get() is called on them only
   * inside injectMembers, so nothing is resolved until injection runs.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private TripCompletedFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static factory for the injector. It stores the seven providers without calling any of them, so
   * building an injector resolves no dependency.
   */
  public static MembersInjector<TripCompletedFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new TripCompletedFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(TripCompletedFragment instance) {
    // Setters run in this order: the shared base fragment's four fields, then the view-model base
    // fragment's two, then this fragment's own field. Each value is fetched right before its
    // setter, so a provider that throws stops injection partway with the earlier fields already
    // set.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Static setter that writes imageHelper directly with no null check, so a null argument is
   * stored as is. The field must be reachable from this package for the assignment to compile.
   */
  public static void injectImageHelper(TripCompletedFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
