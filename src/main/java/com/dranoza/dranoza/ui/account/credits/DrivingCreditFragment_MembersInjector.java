/*
 * Fills a DrivingCreditFragment's injected fields from nine providers held by the injector.
 * create() stores the providers without calling them. Each injectMembers call then asks every
 * provider for a value and writes it into the fragment. The first six values go to fields declared
 * higher in the class chain, through BaseFragment_MembersInjector and
 * BaseVmFragment_MembersInjector. The last three go to the fragment's own fields through the
 * static writers at the bottom, which assign those fields directly, so the fields must stay
 * visible within this package.
 */
package com.dranoza.dranoza.ui.account.credits;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DrivingCreditFragment_MembersInjector implements MembersInjector<DrivingCreditFragment> {
  // These first four providers feed fields set through BaseFragment_MembersInjector.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  // These two feed fields set through BaseVmFragment_MembersInjector.
  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  // The last three feed fields declared on DrivingCreditFragment itself.
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  // Only stores the providers; nothing is resolved until injectMembers runs.
  private DrivingCreditFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  // Only way to build the injector from outside, since the constructor is private. It does no
  // checking, so a null provider fails only later, when injectMembers calls get() on it.
  public static MembersInjector<DrivingCreditFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<FormatHelper> formatHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new DrivingCreditFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, formatHelperProvider, featureSwitchProvider);
  }

  // Calls get() on every provider again on each injection, so whether the fragment receives shared
  // or new helper instances depends on how each provider's binding is scoped. Fields declared
  // higher in the class chain are written before the fragment's own.
  @Override
  public void injectMembers(DrivingCreditFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  // Writes straight to the field, so it can also be called on its own to set or replace a single
  // helper. A null instance throws NullPointerException at the assignment.
  public static void injectResourceHelper(DrivingCreditFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  // Same direct assignment as the writer above, for the format helper.
  public static void injectFormatHelper(DrivingCreditFragment instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  // Same direct assignment, for the feature switch.
  public static void injectFeatureSwitch(DrivingCreditFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
