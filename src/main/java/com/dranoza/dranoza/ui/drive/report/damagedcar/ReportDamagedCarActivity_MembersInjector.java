/*
 * Fills every injectable field of a ReportDamagedCarActivity from thirteen providers. The
 * constructor and create only store the providers; injectMembers does the work. It asks each
 * provider once per call and assigns the result through static setters: seven through
 * BaseActivity_MembersInjector, two through BaseVmActivity_MembersInjector, then four through this
 * class's own setters. Those four setters write fields of the activity directly, so they can also
 * be used alone with values already in hand.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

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
import com.dranoza.dranoza.ui.architecture.BaseVmActivity_MembersInjector;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDamagedCarActivity_MembersInjector implements MembersInjector<ReportDamagedCarActivity> {
  /**
   * Each field holds a Provider, not a value, so every injectMembers call resolves all thirteen
   * again; whether the activity gets fresh or shared objects depends on each binding's scope.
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

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<ImageHelper> imageHelperProvider;

  /**
   * Parameters are ordered by the class whose setter injectMembers uses: the first seven feed the
   * base activity's fields, the next two the view-model activity's, and the last four this
   * activity's own.
   */
  public ReportDamagedCarActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider,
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
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.imageHelperProvider = imageHelperProvider;
  }

  /**
   * Static equivalent of the constructor that returns the MembersInjector interface, so callers
   * need not name this class.
   */
  public static MembersInjector<ReportDamagedCarActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<CustomTabsHelper> customTabsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<IntentHelper> intentHelperProvider, Provider<ImageHelper> imageHelperProvider) {
    return new ReportDamagedCarActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, permissionsHelperProvider, customTabsHelperProvider, resourceHelperProvider, softKeyboardHelperProvider, intentHelperProvider, imageHelperProvider);
  }

  @Override
  public void injectMembers(ReportDamagedCarActivity instance) {
    // Fields declared higher in the class hierarchy are set first, base activity before view-model
    // activity before this class; a provider that throws leaves the fields after it unset.
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseVmActivity_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmActivity_MembersInjector.injectCustomTabsHelper(instance, customTabsHelperProvider.get());
    // Only these four fields are declared on ReportDamagedCarActivity itself, so only they use
    // setters from this class.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectIntentHelper(instance, intentHelperProvider.get());
    injectImageHelper(instance, imageHelperProvider.get());
  }

  /**
   * Assigns the field with no check, so a null from the provider is stored as is and replaces any
   * earlier value.
   */
  public static void injectResourceHelper(ReportDamagedCarActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Like the other own-field setters, writes straight to the activity field; calling it again
   * simply overwrites the previous helper.
   */
  public static void injectSoftKeyboardHelper(ReportDamagedCarActivity instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  /**
   * Direct field access compiles only because the field is visible from this package.
   */
  public static void injectIntentHelper(ReportDamagedCarActivity instance,
      IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  public static void injectImageHelper(ReportDamagedCarActivity instance, ImageHelper imageHelper) {
    instance.imageHelper = imageHelper;
  }
}
