/*
 * Fills a VehicleTypesFragment's dependency fields from seven Dagger providers. The static create
 * method captures the providers once. Each injectMembers call then asks every provider for a
 * value. It hands navigation, logging, tracking and permissions to the BaseFragment injector, web
 * redirect and alert dialog to the BaseVmFragment injector, and the image helper to this class's
 * own setter. The fragment must already exist when injectMembers runs, because only its fields are
 * set.
 */
package com.dranoza.dranoza.ui.book.filter;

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

public final class VehicleTypesFragment_MembersInjector implements MembersInjector<VehicleTypesFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Private, so instances come only through create. The providers are kept unresolved until
   * injection time.
   */
  private VehicleTypesFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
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
   * Takes the providers in the same order as the constructor and passes them straight through,
   * returning the injector typed only as a MembersInjector.
   */
  public static MembersInjector<VehicleTypesFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new VehicleTypesFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(VehicleTypesFragment instance) {
    // Base-class members are supplied before the subclass's own field. Every provider is queried
    // on each call, so injecting twice may assign different objects if a provider returns new
    // ones.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Assigns directly to the fragment's imageHelper field, so that field must be visible from this
   * package. It stores whatever is passed, including null, and being static it can be called
   * without an injector instance.
   */
  public static void injectImageHelper(VehicleTypesFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
