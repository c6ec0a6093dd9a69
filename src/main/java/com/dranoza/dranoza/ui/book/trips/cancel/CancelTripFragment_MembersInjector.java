/*
 * Fills a CancelTripFragment's injected fields from ten providers, one per dependency. create
 * wraps the providers in an injector, and injectMembers then asks each provider for a value and
 * writes it into the fragment. The fields declared by BaseFragment and BaseVmFragment are set
 * first, through those classes' own injectors, and the four fields this fragment adds come last.
 * The static inject methods can also be called on their own to set a single field without building
 * the whole injector.
 */
package com.dranoza.dranoza.ui.book.trips.cancel;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds providers rather than instances, so each injectMembers call asks them again, and whether a
 * fresh or shared object comes back is decided by each provider.
 */
public final class CancelTripFragment_MembersInjector implements MembersInjector<CancelTripFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private, so instances come only from create.
   */
  private CancelTripFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<CancelTripFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new CancelTripFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, formatHelperProvider, imageHelperProvider, timeHelperProvider, resourceHelperProvider);
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible from this package;
   * there is no null check, and passing null leaves the field null.
   */
  public static void injectFormatHelper(CancelTripFragment instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectImageHelper(CancelTripFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectResourceHelper(CancelTripFragment instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectTimeHelper(CancelTripFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * Each get() runs at call time in the order below. If a provider throws, the fields after it
   * stay unset and the fragment is left partly injected.
   */
  @Override
  public void injectMembers(CancelTripFragment instance) {
    // Superclass fields go first, through BaseFragment's injector.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // WebRedirectHelper and AlertDialogHelper are set through BaseVmFragment's injector, which
    // accepts this fragment as a subtype.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The four fields from here on are the fragment's own, and this class's static methods set
    // them.
    injectFormatHelper(instance, formatHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }
}
