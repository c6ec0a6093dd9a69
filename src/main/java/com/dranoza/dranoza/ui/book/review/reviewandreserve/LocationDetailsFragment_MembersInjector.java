/*
 * Fills nine fields of a LocationDetailsFragment from nine providers stored at construction.
 * injectMembers calls get() on each provider once per call and hands each value to a setter. Four
 * setters come from BaseFragment_MembersInjector, two from BaseVmFragment_MembersInjector, and
 * three are defined here for fields of this fragment itself. The calls run from the
 * BaseFragment_MembersInjector setters, through the BaseVmFragment_MembersInjector ones, to this
 * class's own.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LocationDetailsFragment_MembersInjector implements MembersInjector<LocationDetailsFragment> {
  /**
   * One provider per injected field, each read only inside injectMembers, so a provider that
   * returns new objects gives every injected fragment its own instance.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is requested until injectMembers
   * runs.
   */
  private LocationDetailsFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
  }

  /**
   * Only way to obtain an injector; passes the nine providers through unchanged, in the
   * constructor's order.
   */
  public static MembersInjector<LocationDetailsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider) {
    return new LocationDetailsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, mapHelperProvider, externalAppHelperProvider);
  }

  @Override
  public void injectMembers(LocationDetailsFragment instance) {
    // These setters are reused from BaseFragment_MembersInjector, so their parameter type must
    // accept a LocationDetailsFragment.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The same reuse through BaseVmFragment_MembersInjector for the web redirect and alert dialog
    // helpers.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Only these three fields are written by this class's own setters.
    injectImageHelper(instance, imageHelperProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectExternalAppHelper(instance, externalAppHelperProvider.get());
  }

  /**
   * Public and static, so a caller holding an ImageHelper can set the field without building this
   * injector.
   */
  public static void injectImageHelper(LocationDetailsFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Like injectImageHelper, assigns the field directly with no null check.
   */
  public static void injectMapHelper(LocationDetailsFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  /**
   * Same direct assignment for the ExternalAppHelper field.
   */
  public static void injectExternalAppHelper(LocationDetailsFragment instance,
      ExternalAppHelper externalAppHelper) {
    instance.externalAppHelper = externalAppHelper;
  }
}
