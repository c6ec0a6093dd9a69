/*
 * Fills the dependency fields of a ReportRatingFragment from seven providers. create captures the
 * providers once, and each injectMembers call then asks every provider for a value and hands it to
 * a static setter. BaseFragment_MembersInjector receives the first four values and
 * BaseVmFragment_MembersInjector the next two. The feature switch goes through this class's own
 * injectFeatureSwitch. Nothing is stored on the fragment until injectMembers runs, so the fragment
 * must not touch these fields before injection.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating;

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

public final class ReportRatingFragment_MembersInjector implements MembersInjector<ReportRatingFragment> {
  /**
   * Providers are kept rather than instances, so every injectMembers call obtains values through
   * get(). Whether those are shared or fresh objects depends on each binding's scope, not on this
   * class.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  /**
   * Private, so instances come only through create. The parameters are positional and must stay in
   * the same order as in create.
   */
  private ReportRatingFragment_MembersInjector(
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
   * Called once by the component. The returned injector can then inject any number of fragments
   * with the same providers.
   */
  public static MembersInjector<ReportRatingFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new ReportRatingFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, featureSwitchProvider);
  }

  /**
   * Fields are set after construction because the Android framework creates fragments. If a
   * provider's get throws, the fields after it in this sequence stay unset.
   */
  @Override
  public void injectMembers(ReportRatingFragment instance) {
    // These four fields belong to BaseFragment, so their setters live in
    // BaseFragment_MembersInjector and are shared by every fragment that extends it.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // The web redirect and alert dialog helpers are set through BaseVmFragment's injector, after
    // the BaseFragment fields above.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Only featureSwitch is declared on ReportRatingFragment itself, so only it has a setter in
    // this class.
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  /**
   * Static, so a caller holding a FeatureSwitch can set the field without a provider. It writes
   * the field directly, which requires featureSwitch to stay visible within this package.
   */
  public static void injectFeatureSwitch(ReportRatingFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
