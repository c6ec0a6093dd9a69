/*
 * Fills an AccountFragment's dependency fields from ten Dagger providers. create stores the
 * providers in a MembersInjector. injectMembers then takes one value from each provider and
 * assigns it. The six inherited fields go through the BaseFragment and BaseVmFragment injectors'
 * static setters. The remaining four go through this class's own static setters. Those setters can
 * also be called directly to set one field without touching the others.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.PackageInfoHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * The unchecked and rawtypes warnings are silenced for the whole class, so a type mismatch in the
 * provider wiring will not show up here as a warning.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragment_MembersInjector implements
    MembersInjector<AccountFragment> {
  // Each provider is asked for a value on every injectMembers call, so whether a fragment receives
  // a shared or a fresh helper depends on how that provider is scoped, not on this class.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<PackageInfoHelper> packageInfoHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  // Private, so instances come only from create; the ten providers are kept as given and are not
  // called until injectMembers runs.
  private AccountFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.packageInfoHelperProvider = packageInfoHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
  }

  // Takes the same ten providers as the constructor, in the same order, and returns them wrapped
  // as a MembersInjector for AccountFragment.
  public static MembersInjector<AccountFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<PackageInfoHelper> packageInfoHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    return new AccountFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, packageInfoHelperProvider, featureSwitchProvider, zendeskWrapperProvider);
  }

  // Each static setter writes the value straight into the fragment's field with no null check, so
  // the field must be reachable from this package and a null from a provider is stored as is.
  public static void injectFeatureSwitch(AccountFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectPackageInfoHelper(AccountFragment instance,
      PackageInfoHelper packageInfoHelper) {
    instance.packageInfoHelper = packageInfoHelper;
  }

  public static void injectResourceHelper(AccountFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectZendeskWrapper(AccountFragment instance,
      ZendeskWrapper zendeskWrapper) {
    instance.zendeskWrapper = zendeskWrapper;
  }

  // Fields are filled from the top of the class hierarchy down: BaseFragment's four, then
  // BaseVmFragment's two, then the four set here. A provider that throws stops the sequence part
  // way and leaves every later field unset.
  @Override
  public void injectMembers(AccountFragment instance) {
    // Each get() runs just before its own assignment, so the providers are resolved one at a time
    // in this order and not all up front.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // From here on the class's own setters are used, for the four fields that no base-class
    // injector covers.
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectPackageInfoHelper(instance, packageInfoHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectZendeskWrapper(instance, zendeskWrapperProvider.get());
  }
}
