/*
 * Fills the injected fields of a LocationGalleryActivity across three class levels. injectMembers
 * pulls one value from each Provider. It passes seven to BaseActivity_MembersInjector and two to
 * BaseVmActivity_MembersInjector, then assigns the activity's own ImageHelper field. The static
 * injectImageHelper writes that package-visible field directly and can also be called on its own.
 */
package com.dranoza.dranoza.ui.book.review.reviewandreserve;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Provider order in the constructor and in create must match the order callers pass them, since
 * every parameter is positional.
 */
public final class LocationGalleryActivity_MembersInjector implements MembersInjector<LocationGalleryActivity> {
  /**
   * The first seven providers serve BaseActivity fields.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  /**
   * This provider and customTabsHelperProvider serve the fields declared on BaseVmActivity.
   */
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  /**
   * The only provider for a field declared on LocationGalleryActivity itself.
   */
  private final Provider<ImageHelper> imageHelperProvider;

  public LocationGalleryActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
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
  }

  /**
   * Static factory that forwards all ten providers unchanged to the constructor.
   */
  public static MembersInjector<LocationGalleryActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider) {
    return new LocationGalleryActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(LocationGalleryActivity instance) {
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // Sets the two BaseVmActivity fields after the BaseActivity ones and before the activity's own
    // field.
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * The annotation names the single field this method assigns.
   */
  @InjectedFieldSignature("com.dranoza.dranoza.ui.book.review.reviewandreserve.LocationGalleryActivity.imageHelper")
  public static void injectImageHelper(LocationGalleryActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
