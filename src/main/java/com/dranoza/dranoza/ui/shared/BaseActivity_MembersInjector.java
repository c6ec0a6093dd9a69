/*
 * Fills the eight dependency fields of a BaseActivity after the activity has been constructed.
 * create stores one Provider per dependency. injectMembers then calls get on each provider in a
 * fixed order and passes each result to the matching static setter, which assigns the field
 * directly on the instance. The static setters can also be called on their own, so code that sets
 * up the activity itself can inject a single field. Values are assigned without checks, so
 * whatever a provider returns ends up on the activity.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds one provider per injected field rather than resolved values, so each injectMembers run
 * asks the providers again.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Private, so instances come only through create. Storing the providers here resolves nothing;
   * no dependency is fetched until injectMembers runs.
   */
  private BaseActivity_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  /**
   * Static entry point that wraps the eight providers in a new injector. No provider is called at
   * this point.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new BaseActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, alertDialogHelperProvider);
  }

  /**
   * Calls get once on each provider per injected activity, in this order. A provider that hands
   * out new objects therefore gives each activity its own instance, while a provider that returns
   * a shared one gives them all the same object.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    injectDialerHelper(instance, dialerHelperProvider.get());
    injectLoggingHelper(instance, loggingHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target field must be visible from this
   * package rather than private. injectMembers uses all eight setters.
   */
  public static void injectAppNavigationHelper(BaseActivity instance,
      AppNavigationHelper appNavigationHelper) {
    instance.appNavigationHelper = appNavigationHelper;
  }

  public static void injectWebRedirectHelper(BaseActivity instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }

  public static void injectDialerHelper(BaseActivity instance, DialerHelper dialerHelper) {
    instance.dialerHelper = dialerHelper;
  }

  public static void injectLoggingHelper(BaseActivity instance, LoggingHelper loggingHelper) {
    instance.loggingHelper = loggingHelper;
  }

  public static void injectTracker(BaseActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectFeatureSwitch(BaseActivity instance, FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  /**
   * The activity receives the repository object itself, not a copy of its settings, so later
   * changes made through it are visible to the activity.
   */
  public static void injectApiSettingsRepository(BaseActivity instance,
      ApiSettingsRepository apiSettingsRepository) {
    instance.apiSettingsRepository = apiSettingsRepository;
  }

  public static void injectAlertDialogHelper(BaseActivity instance,
      AlertDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }
}
