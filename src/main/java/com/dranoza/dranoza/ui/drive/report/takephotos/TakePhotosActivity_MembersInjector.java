/*
 * Fills the injectable fields of a TakePhotosActivity from twelve stored providers. The
 * constructor or create captures them, and each injectMembers call fetches a value from every
 * provider and writes it into the activity. Seven values go through BaseActivity_MembersInjector,
 * two through BaseVmActivity_MembersInjector, and the ImageHelper, CameraHelper and IntentHelper
 * values through this class's own static helpers. Each static helper can also set its single field
 * directly.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.CameraHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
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

import javax.inject.Provider;

/**
 * Keeps only the provider references, so the same injector can be reused across activity
 * instances.
 */
public final class TakePhotosActivity_MembersInjector implements MembersInjector<TakePhotosActivity> {
  /**
   * Each field is final and assigned once. The provider is queried anew on every injection, so
   * whether instances are shared is decided by its binding.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * This provider has no counterpart in the CleanCarHubActivity injector, which takes a
   * SoftKeyboardHelper instead.
   */
  private final Provider<CameraHelper> cameraHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  /**
   * Stores the providers without calling them. A null one is only noticed at its get() call in
   * injectMembers, as a NullPointerException.
   */
  public TakePhotosActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<CameraHelper> cameraHelperProvider,
      Provider<IntentHelper> intentHelperProvider) {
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
    this.cameraHelperProvider = cameraHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  /**
   * Exposes construction behind the MembersInjector interface, forwarding all twelve providers to
   * the constructor in order.
   */
  public static MembersInjector<TakePhotosActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<CameraHelper> cameraHelperProvider,
      Provider<IntentHelper> intentHelperProvider) {
    return new TakePhotosActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider, cameraHelperProvider, intentHelperProvider);
  }

  /**
   * Writes the base-class fields before the activity's own. Every line calls get(), so an
   * exception from any provider aborts the rest and leaves the remaining fields unset.
   */
  @Override
  public void injectMembers(TakePhotosActivity instance) {
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // These two values are set through BaseVmActivity_MembersInjector rather than BaseActivity's
    // helpers.
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // The activity's own fields are set in the order image, camera, intent, which differs from the
    // order of the static helpers below.
    injectImageHelper(instance, imageHelperProvider.get());
    injectCameraHelper(instance, cameraHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  /**
   * Direct field assignment with no null check; a second call overwrites the first value.
   */
  public static void injectCameraHelper(TakePhotosActivity instance, CameraHelper cameraHelper) {
    instance.cameraHelper = cameraHelper;
  }

  /**
   * Same direct assignment; whatever is passed, null included, is stored.
   */
  public static void injectImageHelper(TakePhotosActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same direct assignment as the other two helpers.
   */
  public static void injectIntentHelper(TakePhotosActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
