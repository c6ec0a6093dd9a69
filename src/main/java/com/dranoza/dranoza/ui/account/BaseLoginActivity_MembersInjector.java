/*
 * Fills a BaseLoginActivity's dependency fields from nine Dagger providers. create wraps them in a
 * MembersInjector. injectMembers takes one value per provider and assigns eight of them through
 * BaseActivity's static setters. It then sets resourceHelper through the only setter this class
 * defines.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.dev.api.settings.ApiSettingsRepository;
import com.dranoza.dranoza.ui.shared.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Works on an existing activity instance and only assigns fields; it never constructs the
 * activity.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseLoginActivity_MembersInjector implements
    MembersInjector<BaseLoginActivity> {
  // Eight of the nine providers feed fields declared on BaseActivity; only resourceHelperProvider
  // feeds a field set by this class.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<DialerHelper> dialerHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ApiSettingsRepository> apiSettingsRepositoryProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  // Private; create passes the nine providers in and nothing is resolved until injectMembers runs.
  private BaseLoginActivity_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.dialerHelperProvider = dialerHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.apiSettingsRepositoryProvider = apiSettingsRepositoryProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  // Returns the injector as a MembersInjector<BaseLoginActivity>, holding the providers in the
  // order given.
  public static MembersInjector<BaseLoginActivity> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<DialerHelper> dialerHelperProvider, Provider<LoggingHelper> loggingHelperProvider,
      Provider<Tracker> trackerProvider, Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ApiSettingsRepository> apiSettingsRepositoryProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new BaseLoginActivity_MembersInjector(appNavigationHelperProvider, webRedirectHelperProvider, dialerHelperProvider, loggingHelperProvider, trackerProvider, featureSwitchProvider, apiSettingsRepositoryProvider, alertDialogHelperProvider, resourceHelperProvider);
  }

  // Writes resourceHelper directly with no null check, so the field must be visible to this
  // package.
  public static void injectResourceHelper(BaseLoginActivity instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Base-class fields are filled first, in BaseActivity's setter order, and the subclass's
  // resourceHelper comes last. A provider that throws leaves every later field unset.
  @Override
  public void injectMembers(BaseLoginActivity instance) {
    // Each provider's get() is called right before its assignment, so lookups happen one at a time
    // in this order.
    BaseActivity_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseActivity_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseActivity_MembersInjector.injectDialerHelper(instance, dialerHelperProvider.get());
    BaseActivity_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectFeatureSwitch(instance, featureSwitchProvider.get());
    BaseActivity_MembersInjector.injectApiSettingsRepository(instance, apiSettingsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The only field outside BaseActivity's set, so it is the one assignment that uses this
    // class's own setter.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }
}
