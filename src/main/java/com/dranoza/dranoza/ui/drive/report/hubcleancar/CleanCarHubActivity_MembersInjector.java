/*
 * Fills the injectable fields of a CleanCarHubActivity from twelve providers. The providers are
 * captured once, either by the constructor or through create, and each injectMembers call asks
 * every provider for a value and writes it into the activity. Seven values go through
 * BaseActivity_MembersInjector helpers, two through BaseVmActivity_MembersInjector, and the last
 * three through the static helpers at the end of this class. Those helpers can also be called on
 * their own to set a single field without touching the others.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar;

import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.ImageHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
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
 * Holds no state besides the providers, so one instance can inject any number of activities.
 */
public final class CleanCarHubActivity_MembersInjector implements MembersInjector<CleanCarHubActivity> {
  /**
   * Every provider field is final and set once. get() is called again on each injection, so
   * whether two activities share a helper instance depends on how the provider is bound, not on
   * this class.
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

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Only stores references and resolves nothing here. A null provider is not caught at this point;
   * it fails later, with a NullPointerException at its get() call in injectMembers.
   */
  public CleanCarHubActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<IntentHelper> intentHelperProvider,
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
    this.imageHelperProvider = imageHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the interface. The
   * twelve providers are passed straight to the constructor in the same order.
   */
  public static MembersInjector<CleanCarHubActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ImageHelper> imageHelperProvider, Provider<IntentHelper> intentHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new CleanCarHubActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, imageHelperProvider, intentHelperProvider, softKeyboardHelperProvider);
  }

  /**
   * Sets the base-class fields first and the activity's own fields last. Each line calls get() on
   * its provider, so a provider that throws stops injection partway and leaves every later field
   * unset.
   */
  @Override
  public void injectMembers(CleanCarHubActivity instance) {
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    // PermissionsHelper and CustomTabsHelper are set through BaseVmActivity_MembersInjector, not
    // through BaseActivity's helpers.
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // These three fields are declared on CleanCarHubActivity itself. The static helpers below
    // assign them directly, so the fields cannot be private.
    injectImageHelper(instance, imageHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * Plain assignment with no null check. Calling it again replaces the helper that was set before.
   */
  public static void injectImageHelper(CleanCarHubActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }

  /**
   * Same direct assignment as injectImageHelper; a null argument is stored as is.
   */
  public static void injectIntentHelper(CleanCarHubActivity instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * Same direct assignment; the order of the three own-field calls in injectMembers matters only
   * if a provider throws.
   */
  public static void injectSoftKeyboardHelper(CleanCarHubActivity instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
