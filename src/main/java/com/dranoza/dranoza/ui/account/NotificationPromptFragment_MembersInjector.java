/*
 * Fills the injectable fields of a NotificationPromptFragment from seven providers. injectMembers
 * resolves each provider once per call and passes the value to a static setter. Four values go
 * through BaseFragment's setters and two through BaseVmFragment's. The view-model assisted factory
 * is written by this class itself. Fields declared higher in the class hierarchy are therefore set
 * by their own classes' setter code.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationPromptFragment_MembersInjector implements MembersInjector<NotificationPromptFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * Supplies an assisted factory, not a view model; its create takes a source string that the
   * caller must provide.
   */
  private final Provider<NotificationPromptViewModel.Factory> viewModelAssistedFactoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private NotificationPromptFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<NotificationPromptViewModel.Factory> viewModelAssistedFactoryProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.viewModelAssistedFactoryProvider = viewModelAssistedFactoryProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<NotificationPromptFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<NotificationPromptViewModel.Factory> viewModelAssistedFactoryProvider) {
    return new NotificationPromptFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, viewModelAssistedFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationPromptFragment instance) {
    // Providers are resolved in this order, base-class fields first; if one throws, the fields
    // after it stay unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The subclass's own field is set last, after all inherited fields.
    injectViewModelAssistedFactory(instance, viewModelAssistedFactoryProvider.get());
  }

  /**
   * Static, so it can be called with an already resolved factory, the same way this class calls
   * its base classes' setters.
   */
  public static void injectViewModelAssistedFactory(NotificationPromptFragment instance,
      NotificationPromptViewModel.Factory viewModelAssistedFactory) {
    // The direct write needs viewModelAssistedFactory to be non-private and reachable from this
    // package.
    instance.viewModelAssistedFactory = viewModelAssistedFactory;
  }
}
