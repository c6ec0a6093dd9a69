/*
 * Fills the injectable fields of a ReportingHubFragment from seven Dagger providers. create wraps
 * the providers in an injector. injectMembers then takes one value from each provider and hands it
 * to a setter. The four fields belonging to BaseFragment go through BaseFragment_MembersInjector,
 * the two belonging to BaseVmFragment go through BaseVmFragment_MembersInjector, and timeHelper
 * goes through this class's own injectTimeHelper. The providers stay held for the injector's whole
 * life, so each injectMembers call asks them again rather than reusing values from an earlier
 * call.
 */
package com.dranoza.dranoza.ui.drive.reporting;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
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
    "KotlinInternalInJava"
})
public final class ReportingHubFragment_MembersInjector implements MembersInjector<ReportingHubFragment> {
  // Providers are stored instead of resolved values so that each injection reads them at that
  // moment. Whether a provider hands back a shared or a fresh helper is set by its binding, not by
  // this class.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  // Private, so create is the only way to get an injector. It only stores the providers and calls
  // none of them, so building the injector creates no helpers.
  private ReportingHubFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  // Static entry point for Dagger's component code. Each call returns a new injector; nothing is
  // cached between calls.
  public static MembersInjector<ReportingHubFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ReportingHubFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(ReportingHubFragment instance) {
    // Superclass fields are set first, BaseFragment's and then BaseVmFragment's, and the field
    // declared on ReportingHubFragment comes last. Each get() runs just before its setter, so a
    // provider that throws leaves the earlier fields set and the later ones untouched.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  // Writes the field directly, so timeHelper must stay visible within this package. It is public
  // and static, so code that already holds a TimeHelper can call it without an injector instance.
  public static void injectTimeHelper(ReportingHubFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}
