/*
 * Fills the injectable fields of HelpOptionErrorFragment from seven providers. injectMembers first
 * sets the four BaseFragment fields, then the two BaseVmFragment fields, and last the fragment's
 * own zendeskWrapper. Each call resolves one value per provider. Base-class fields are written
 * through those classes' own static setters, so this class writes only zendeskWrapper itself.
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

public final class HelpOptionErrorFragment_MembersInjector implements MembersInjector<HelpOptionErrorFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  /**
   * Private so that instances come only from create. The providers are held unresolved until
   * injectMembers runs.
   */
  private HelpOptionErrorFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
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

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<HelpOptionErrorFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    return new HelpOptionErrorFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, zendeskWrapperProvider);
  }

  /**
   * Runs once per fragment instance. A second call resolves the providers again and overwrites
   * every field with the new values.
   */
  @Override
  public void injectMembers(HelpOptionErrorFragment instance) {
    // Fields are set from the top of the class hierarchy down: BaseFragment, then BaseVmFragment,
    // then this fragment.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two setters belong to BaseVmFragment, the middle layer of the hierarchy.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectZendeskWrapper(instance, zendeskWrapperProvider.get());
  }

  /**
   * Public static so it can be called on its own, in the same way the base-class setters above are
   * called here. The direct field write requires zendeskWrapper to be visible from this package.
   * No null check is made.
   */
  public static void injectZendeskWrapper(HelpOptionErrorFragment instance,
      ZendeskWrapper zendeskWrapper) {
    instance.zendeskWrapper = zendeskWrapper;
  }
}
