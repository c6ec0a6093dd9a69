/*
 * Fills the injectable fields of a DamageCarHubFragment from eight providers stored when the
 * injector is built. create is the only way to build it; injectMembers then takes one value from
 * each provider per call and assigns it. The assignments run from the base classes down:
 * BaseFragment_MembersInjector sets four fields, BaseVmFragment_MembersInjector sets two more, and
 * the two fields declared on DamageCarHubFragment itself come last. Each provider is queried again
 * on every injectMembers call, so whether fragments share an instance depends on how that provider
 * is scoped.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.IntentHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DamageCarHubFragment_MembersInjector implements MembersInjector<DamageCarHubFragment> {
  /**
   * Each provider field is final and set once in the constructor; injectMembers reads all eight on
   * every call.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<IntentHelper> intentHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private, so instances come only through create; it only stores the providers and resolves none
   * of them yet.
   */
  private DamageCarHubFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.intentHelperProvider = intentHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Static entry point that builds the injector and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DamageCarHubFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<IntentHelper> intentHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new DamageCarHubFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, intentHelperProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(DamageCarHubFragment instance) {
    // Fields inherited from BaseFragment are set first, then those from BaseVmFragment, so every
    // base-class field is filled before the fragment's own fields.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two helpers write fields declared on BaseVmFragment, which DamageCarHubFragment
    // inherits.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The two fields declared on DamageCarHubFragment are set through the static helpers below
    // rather than inline.
    injectIntentHelper(instance, intentHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Assigns the field directly, so intentHelper must stay non-private and visible from this
   * package; calling this helper alone sets only that one field.
   */
  public static void injectIntentHelper(DamageCarHubFragment instance, IntentHelper intentHelper) {
    instance.intentHelper = intentHelper;
  }

  /**
   * Same direct assignment for resourceHelper; any value passed in, null included, is stored
   * without checks.
   */
  public static void injectResourceHelper(DamageCarHubFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
