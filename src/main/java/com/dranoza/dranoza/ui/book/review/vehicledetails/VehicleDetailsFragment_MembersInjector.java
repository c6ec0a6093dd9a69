/*
 * Sets the ten dependency fields of a VehicleDetailsFragment from Dagger providers. create
 * captures one provider per dependency. injectMembers then asks each provider for a value and
 * writes it into the fragment in three steps: first through BaseFragment_MembersInjector for four
 * fields, then through BaseVmFragment_MembersInjector for two, and last through this class's own
 * static setters for the remaining four. Those setters assign straight to the fragment's fields,
 * so the fragment must expose them to this package.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails;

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

public final class VehicleDetailsFragment_MembersInjector implements MembersInjector<VehicleDetailsFragment> {
  /**
   * Holding providers instead of instances means every injectMembers call asks each provider anew;
   * whether that yields a shared or a fresh object depends on the binding's scope, not on this
   * class.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private, so instances come only through create; it stores the ten providers without checks, so
   * a null provider fails only when injectMembers calls get() on it.
   */
  private VehicleDetailsFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The parameter order mirrors the
   * constructor, and a new fragment dependency needs a field here, a parameter in both signatures
   * and a line in injectMembers.
   */
  public static MembersInjector<VehicleDetailsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new VehicleDetailsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, formatHelperProvider, timeHelperProvider, imageHelperProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(VehicleDetailsFragment instance) {
    // Each provider is read once per call and its value stored at once, so if a get() throws,
    // fields set by earlier lines stay set and the later ones stay unassigned.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two fields go through the view-model base fragment's injector, between the base
    // fragment's four fields and this fragment's own four.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    VehicleDetailsFragment_MembersInjector.injectFormatHelper(instance, formatHelperProvider.get());
    VehicleDetailsFragment_MembersInjector.injectTimeHelper(instance, timeHelperProvider.get());
    VehicleDetailsFragment_MembersInjector.injectImageHelper(instance, imageHelperProvider.get());
    VehicleDetailsFragment_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Assigns the given value directly with no null check; the direct field access requires
   * formatHelper to be non-private and reachable from this package, as the other three fields set
   * below must be too.
   */
  public static void injectFormatHelper(VehicleDetailsFragment instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectTimeHelper(VehicleDetailsFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  public static void injectImageHelper(VehicleDetailsFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  public static void injectResourceHelper(VehicleDetailsFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
