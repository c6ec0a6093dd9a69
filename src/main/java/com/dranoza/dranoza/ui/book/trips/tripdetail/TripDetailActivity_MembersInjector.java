/*
 * Fills the injectable fields of a TripDetailActivity from twelve providers, one per field.
 * injectMembers pulls one value from each provider on every call. It hands the first seven to
 * BaseActivity_MembersInjector and the next two to BaseVmActivity_MembersInjector. It sets the
 * last three, which are fields declared on TripDetailActivity itself, through the static setters
 * in this class. Superclass fields are always assigned before the activity's own, in the fixed
 * order of the provider fields.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ParkingRulesHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.feedback.FeedbackHelper;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripDetailActivity_MembersInjector implements MembersInjector<TripDetailActivity> {
  /**
   * The first seven providers, down to the ApiSettingsRepository provider, feed fields declared on
   * the base activity classes, not on TripDetailActivity.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  /**
   * The permissions and custom-tabs providers feed fields set through
   * BaseVmActivity_MembersInjector.
   */
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  /**
   * The image, parking-rules and feedback providers feed fields that TripDetailActivity declares
   * itself.
   */
  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<ParkingRulesHelper> parkingRulesHelperProvider;

  private final Provider<FeedbackHelper> feedbackHelperProvider;

  /**
   * Arguments are stored in the same order as declared, and the create method passes them in that
   * same order, so a swap between two providers of the same type would go unnoticed by the
   * compiler.
   */
  public TripDetailActivity_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<ApiSettingsRepository> apiSettingsRepositoryProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider, Provider<ParkingRulesHelper> parkingRulesHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider) {  
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.parkingRulesHelperProvider = parkingRulesHelperProvider;
    this.feedbackHelperProvider = feedbackHelperProvider;
  }

  /**
   * Static route to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<TripDetailActivity> create(Provider<AppNavigationHelper> appNavigationHelperProvider, Provider<WebRedirectHelper> webRedirectHelperProvider, Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider, Provider<ApiSettingsRepository> apiSettingsRepositoryProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<CustomTabsHelper> customTabsHelperProvider, Provider<ImageHelper> imageHelperProvider, Provider<ParkingRulesHelper> parkingRulesHelperProvider, Provider<FeedbackHelper> feedbackHelperProvider) {  
      return new TripDetailActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider, parkingRulesHelperProvider, feedbackHelperProvider);
  }

  /**
   * Calls get on every provider each time it runs, so repeated injection into the same instance
   * may replace fields with new objects, depending on how each provider is bound. If a provider
   * throws, the fields assigned before it keep their new values and later ones stay unset.
   */
  @Override
  public void injectMembers(TripDetailActivity instance) {  
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // Fields declared on TripDetailActivity are set only after all base-class fields, so they go
    // last.
    injectImageHelper(instance, imageHelperProvider.get());
    injectParkingRulesHelper(instance, parkingRulesHelperProvider.get());
    injectFeedbackHelper(instance, feedbackHelperProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package; the value is assigned as
   * given, null included.
   */
  public static void injectImageHelper(TripDetailActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same direct assignment as the image helper: no null check, and any earlier value is
   * overwritten.
   */
  public static void injectParkingRulesHelper(TripDetailActivity instance, ParkingRulesHelper parkingRulesHelper) {
    instance.parkingRulesHelper = parkingRulesHelper;
  }

  /**
   * Last step of injectMembers; once it returns, every injectable field of the activity has been
   * assigned.
   */
  public static void injectFeedbackHelper(TripDetailActivity instance, FeedbackHelper feedbackHelper) {
    instance.feedbackHelper = feedbackHelper;
  }
}
