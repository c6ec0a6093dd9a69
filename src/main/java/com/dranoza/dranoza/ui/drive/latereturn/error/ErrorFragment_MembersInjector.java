/*
 * Fills the injectable fields of an ErrorFragment from seven providers supplied at construction.
 * injectMembers pulls a value from each provider at call time and assigns it through static
 * setters. Those setters belong to the two base-class injectors and to this class, so the
 * fragment's inherited fields and its own field are filled in one pass. Values are fetched on
 * every call, so each injected fragment gets whatever its providers yield at that moment.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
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
public final class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  // Providers are stored rather than values, so nothing is resolved until injectMembers runs.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  public ErrorFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
  }

  // Static entry point equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<ErrorFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    return new ErrorFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, zendeskWrapperProvider);
  }

  @Override
  public void injectMembers(ErrorFragment instance) {
    // The first four fields belong to the base fragment type and the next two to the view model
    // fragment base, so their setters live in those injectors; only the last field is declared on
    // ErrorFragment itself.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectZendeskWrapper(instance, zendeskWrapperProvider.get());
  }

  // Assigns the field directly, so the field must stay visible to this package; it also lets a
  // caller set the value by hand without any provider.
  public static void injectZendeskWrapper(ErrorFragment instance, ZendeskWrapper zendeskWrapper) {
    instance.zendeskWrapper = zendeskWrapper;
  }
}
