/*
 * Fills the injectable fields of a CheckInHubFragment from seven providers. create stores the
 * providers, and injectMembers then resolves each one and writes it into the fragment. The four
 * BaseFragment fields go first, then the two BaseVmFragment fields, then the fragment's own
 * featureSwitch. The base-class writes go through the static helpers of those classes' injectors,
 * so this class reuses their assignments instead of repeating them.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CheckInHubFragment_MembersInjector implements MembersInjector<CheckInHubFragment> {
  /**
   * Holds one provider per injected field. get is called on each only when injectMembers runs, so
   * dependencies are resolved at injection time, not when this injector is built.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private CheckInHubFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  /**
   * Takes the providers in the same order the private constructor stores them. Passing two
   * providers of one type in each other's places is impossible here because all seven types
   * differ.
   */
  public static MembersInjector<CheckInHubFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new CheckInHubFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, featureSwitchProvider);
  }

  @Override
  public void injectMembers(CheckInHubFragment instance) {
    // Base-class fields are set before subclass fields, following the hierarchy from BaseFragment
    // down to CheckInHubFragment.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Among the fields set here, featureSwitch is the only one declared on CheckInHubFragment
    // itself.
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null FeatureSwitch is stored as is. It is
   * static so that other injectors can call it, the way this one calls the base-class helpers.
   */
  public static void injectFeatureSwitch(CheckInHubFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
