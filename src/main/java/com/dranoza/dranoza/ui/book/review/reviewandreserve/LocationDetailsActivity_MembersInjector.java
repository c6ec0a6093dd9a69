/*
 * Fills every injected field of a LocationDetailsActivity from one Provider per dependency.
 * injectMembers calls get() on each provider in turn. It first delegates the seven fields declared
 * on BaseActivity to BaseActivity_MembersInjector, then writes this activity's five own fields
 * through the static inject methods. Those methods assign the package-visible fields directly.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ExternalAppHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.map.MapLocationsManager;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The constructor and create take the providers positionally, so callers must pass them in exactly
 * the declared order.
 */
public final class LocationDetailsActivity_MembersInjector implements MembersInjector<LocationDetailsActivity> {
  /**
   * The first seven providers serve BaseActivity fields; imageHelperProvider onward serve fields
   * declared on LocationDetailsActivity itself.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  /**
   * Feeds the tracker field declared on BaseActivity.
   */
  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<MapHelper> mapHelperProvider;

  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  private final Provider<MapLocationsManager> locationsManagerProvider;

  /**
   * A second Tracker provider, because LocationDetailsActivity declares its own tracker field
   * beside the base one; the two are told apart only by position.
   */
  private final Provider<Tracker> trackerProvider2;

  public LocationDetailsActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<MapLocationsManager> locationsManagerProvider, Provider<Tracker> trackerProvider2) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.mapHelperProvider = mapHelperProvider;
    this.externalAppHelperProvider = externalAppHelperProvider;
    this.locationsManagerProvider = locationsManagerProvider;
    this.trackerProvider2 = trackerProvider2;
  }

  /**
   * Static factory that forwards all twelve providers unchanged to the constructor.
   */
  public static MembersInjector<LocationDetailsActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<MapHelper> mapHelperProvider,
      Provider<ExternalAppHelper> externalAppHelperProvider,
      Provider<MapLocationsManager> locationsManagerProvider, Provider<Tracker> trackerProvider2) {
    return new LocationDetailsActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, imageHelperProvider, mapHelperProvider, externalAppHelperProvider, locationsManagerProvider, trackerProvider2);
  }

  @Override
  public void injectMembers(LocationDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    // Writes BaseActivity's tracker; the later injectTracker call writes the subclass field, so
    // the activity ends with both fields set.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
    injectExternalAppHelper(instance, externalAppHelperProvider.get());
    injectLocationsManager(instance, locationsManagerProvider.get());
    // Uses the second provider and this class's own injectTracker, not the base class version.
    injectTracker(instance, trackerProvider2.get());
  }

  /**
   * The annotation names the exact field each static method writes.
   */
  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity.imageHelper")
  public static void injectImageHelper(LocationDetailsActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity.mapHelper")
  public static void injectMapHelper(LocationDetailsActivity instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity.externalAppHelper")
  public static void injectExternalAppHelper(LocationDetailsActivity instance,
      ExternalAppHelper externalAppHelper) {
    instance.externalAppHelper = externalAppHelper;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity.locationsManager")
  public static void injectLocationsManager(LocationDetailsActivity instance,
      MapLocationsManager locationsManager) {
    instance.locationsManager = locationsManager;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationDetailsActivity.tracker")
  public static void injectTracker(LocationDetailsActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
