/*
 * Sets the injectable fields of a ReportingRatingFragment from seven Dagger providers. create
 * stores the providers in a new injector. Each injectMembers call then pulls a fresh value from
 * every provider and passes it to the matching setter. Setters for fields inherited from
 * BaseFragment and BaseVmFragment live in those classes' injectors. Only timeHelper, declared on
 * ReportingRatingFragment itself, is set by this class's injectTimeHelper.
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
public final class ReportingRatingFragment_MembersInjector implements MembersInjector<ReportingRatingFragment> {
  // Each field holds a provider, not a helper, so the helper is looked up at injection time. The
  // provider's own binding decides whether repeated lookups share one object.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  // Private, so create is the only way to get an injector. It records the providers without
  // calling them, so no helper is created until injectMembers runs.
  private ReportingRatingFragment_MembersInjector(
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

  // Called by Dagger's component code. A new injector is returned on every call.
  public static MembersInjector<ReportingRatingFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ReportingRatingFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(ReportingRatingFragment instance) {
    // Order runs from the most basic class outward: four BaseFragment fields, then two
    // BaseVmFragment fields, then timeHelper. If a provider throws partway, the fields set before
    // it keep their values and the rest stay unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  // Assigns the field directly, which requires timeHelper to be reachable from this package. Being
  // static, it needs no injector and can be used by any code that already has a TimeHelper.
  public static void injectTimeHelper(ReportingRatingFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}
