/*
 * Populates a LowFuelReportActivity's dependencies from twelve providers kept since construction.
 * injectMembers() calls get() on each and routes the value to a setter. Seven values go to
 * BaseActivity_MembersInjector setters and two to BaseVmActivity_MembersInjector setters.
 * ResourceHelper, ImageHelper and IntentHelper go to this class's own setters. It shares the base
 * steps with the fuel-card injector but sets no SoftKeyboardHelper. Its own setters run in a
 * different order from the dirty-car injector's; each writes a separate field, so the order does
 * not change the result.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.CustomTabsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LowFuelReportActivity_MembersInjector implements MembersInjector<LowFuelReportActivity> {
  // Providers are stored instead of values, so each injectMembers() call obtains its dependencies
  // at that time, not when the injector is built.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  // Keeps all twelve providers as given. No provider is called and no argument is checked for null
  // here.
  public LowFuelReportActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<ImageHelper> imageHelperProvider,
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
    this.resourceHelperProvider = resourceHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
  }

  // Static factory that forwards its twelve arguments to the constructor in the same order.
  public static MembersInjector<LowFuelReportActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<ImageHelper> imageHelperProvider,
      Provider<IntentHelper> intentHelperProvider) {
    return new LowFuelReportActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, resourceHelperProvider, imageHelperProvider, intentHelperProvider);
  }

  // Makes one get() per provider per call, so a repeated call on the same activity replaces the
  // three fields this class writes.
  @Override
  public void injectMembers(LowFuelReportActivity instance) {
    // Delegates the seven shared fields to BaseActivity_MembersInjector, making the same calls as
    // the other two report injectors here.
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // Routed through BaseVmActivity_MembersInjector to match the BaseVmActivity superclass of
    // Hilt_LowFuelReportActivity.
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // These three are assigned without null checks, so a null returned by a provider is stored as
    // is.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
  }

  // Writes the field directly, so LowFuelReportActivity.resourceHelper has to stay non-private and
  // visible to this package.
  public static void injectResourceHelper(LowFuelReportActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Public and static, so a caller can replace the imageHelper of an existing activity without
  // running the full injector.
  public static void injectImageHelper(LowFuelReportActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  // Plain assignment that overwrites any IntentHelper set earlier.
  public static void injectIntentHelper(LowFuelReportActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }
}
