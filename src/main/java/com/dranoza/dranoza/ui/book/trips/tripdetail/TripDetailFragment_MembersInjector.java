/*
 * Fills the injected fields of a TripDetailFragment that already exists; it does not construct the
 * fragment. create stores twelve providers. injectMembers resolves each provider and assigns the
 * value, first through the BaseFragment and BaseVmFragment injectors for inherited fields, then
 * through the static inject methods here for the fragment's own fields. Those methods write the
 * fragment's fields directly, so the fields cannot be private, and renaming one on the fragment
 * must be mirrored here.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.feedback.FeedbackHelper;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TripDetailFragment_MembersInjector implements MembersInjector<TripDetailFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * The constructor is private; callers use create, which returns the MembersInjector interface
   * type.
   */
  private TripDetailFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers; each call builds a
   * separate injector holding the given providers.
   */
  public static MembersInjector<TripDetailFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ImageHelper> imageHelperProvider,
      Provider<ParkingRulesHelper> parkingRulesHelperProvider,
      Provider<FeedbackHelper> feedbackHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new TripDetailFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, imageHelperProvider, parkingRulesHelperProvider, feedbackHelperProvider, timeHelperProvider, formatHelperProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(TripDetailFragment instance) {
    // Inherited fields are set first, BaseFragment's before BaseVmFragment's, and the fragment's
    // own fields last. Each assignment calls its provider once, so injecting the same fragment
    // twice replaces every field with freshly resolved provider values.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two assignments are delegated to BaseVmFragment_MembersInjector, which performs the
    // write for these fields.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on, the static methods below assign TripDetailFragment's own fields.
    injectImageHelper(instance, imageHelperProvider.get());
    injectParkingRulesHelper(instance, parkingRulesHelperProvider.get());
    injectFeedbackHelper(instance, feedbackHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Public and static, so other code can set this one field without the full injector; there is no
   * null check, so a null argument is stored as is.
   */
  public static void injectImageHelper(TripDetailFragment instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same direct field write as injectImageHelper, for the parking-rules helper.
   */
  public static void injectParkingRulesHelper(TripDetailFragment instance,
      ParkingRulesHelper parkingRulesHelper) {
    instance.parkingRulesHelper = parkingRulesHelper;
  }

  /**
   * Same direct field write as injectImageHelper, for the feedback helper.
   */
  public static void injectFeedbackHelper(TripDetailFragment instance,
      FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }

  /**
   * Same direct field write as injectImageHelper, for the time helper.
   */
  public static void injectTimeHelper(TripDetailFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * Same direct field write as injectImageHelper, for the format helper.
   */
  public static void injectFormatHelper(TripDetailFragment instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  /**
   * Same direct field write as injectImageHelper, for the resource helper.
   */
  public static void injectResourceHelper(TripDetailFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
