/*
 * Populates a ReportDirtyCarActivity's dependencies from thirteen providers held since
 * construction. injectMembers() calls get() on each provider once and routes each value to a
 * setter. Seven values go to BaseActivity_MembersInjector setters and two to
 * BaseVmActivity_MembersInjector setters. The last four go to this class's static setters, which
 * assign the activity's fields directly. No provider is consulted before injectMembers() runs. The
 * static setters can also be called on their own to set a single field.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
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
public final class ReportDirtyCarActivity_MembersInjector implements MembersInjector<ReportDirtyCarActivity> {
  // Providers are kept unevaluated, so each injectMembers() call asks for a value at that moment.
  // Whether that value is a shared or a new instance depends on the provider.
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

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  // Only stores the providers. No get() call happens here, so building the injector creates none
  // of the helpers.
  public ReportDirtyCarActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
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
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  // Static factory that forwards the thirteen providers to the constructor in the same order and
  // returns the injector typed as MembersInjector.
  public static MembersInjector<ReportDirtyCarActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    return new ReportDirtyCarActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, intentHelperProvider, imageHelperProvider);
  }

  // Running this again on the same activity fetches new values from every provider and overwrites
  // the four fields this class sets itself.
  @Override
  public void injectMembers(ReportDirtyCarActivity instance) {
    // The fuel-card and low-fuel injectors call the same seven BaseActivity_MembersInjector
    // setters, so the activity's base fields are filled the same way in all three.
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // These two go through BaseVmActivity_MembersInjector, matching the BaseVmActivity superclass
    // of Hilt_ReportDirtyCarActivity.
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // None of this class's setters check for null, so a provider that returns null leaves the
    // matching field null.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  // Assigns the field directly, so resourceHelper on ReportDirtyCarActivity must not be private
  // and must stay reachable from this package.
  public static void injectResourceHelper(ReportDirtyCarActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Plain assignment, so calling it on an already injected activity replaces the previous
  // SoftKeyboardHelper.
  public static void injectSoftKeyboardHelper(ReportDirtyCarActivity instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  // Public and static, so a single IntentHelper can be set without building an injector or calling
  // injectMembers().
  public static void injectIntentHelper(ReportDirtyCarActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  // Renaming the activity's imageHelper field, or making it private, breaks this assignment at
  // compile time.
  public static void injectImageHelper(ReportDirtyCarActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
