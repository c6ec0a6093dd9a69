/*
 * Populates a FuelCardActivity's dependencies from ten providers stored at construction.
 * injectMembers() fetches each value with get() and routes it to a setter. Seven values go to
 * BaseActivity_MembersInjector setters, and PermissionsHelper and CustomTabsHelper go to
 * BaseVmActivity_MembersInjector. SoftKeyboardHelper goes to this class's only setter of its own.
 * Unlike the other two report injectors here, it sets no resource, image or intent helper.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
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
public final class FuelCardActivity_MembersInjector implements MembersInjector<FuelCardActivity> {
  // Each field holds a provider rather than a value, so nothing is resolved until injectMembers()
  // calls get().
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<CustomTabsHelper> customTabsHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  // Keeps the ten providers exactly as passed. It makes no get() call and checks no argument for
  // null, so constructing the injector builds no helper.
  public FuelCardActivity_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.customTabsHelperProvider = customTabsHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  // Static factory that passes the ten providers through to the constructor unchanged and in the
  // same order.
  public static MembersInjector<FuelCardActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new FuelCardActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, softKeyboardHelperProvider);
  }

  // Each call fetches one value per provider. Injecting the same activity twice therefore
  // overwrites softKeyboardHelper with whatever the provider returns the second time.
  @Override
  public void injectMembers(FuelCardActivity instance) {
    // The dirty-car and low-fuel injectors use these same seven setters, so inherited fields are
    // filled identically across the three activities.
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // PermissionsHelper and CustomTabsHelper are set through BaseVmActivity_MembersInjector,
    // matching the BaseVmActivity superclass of Hilt_FuelCardActivity.
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // This runs as the last step, so the activity's own field is set only after all the inherited
    // ones.
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  // Writes FuelCardActivity.softKeyboardHelper directly with no null check, so that field must
  // stay non-private and visible within this package.
  public static void injectSoftKeyboardHelper(FuelCardActivity instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
