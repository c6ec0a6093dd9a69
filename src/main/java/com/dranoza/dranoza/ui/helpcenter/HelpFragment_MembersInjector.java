/*
 * Fills the injectable fields of an existing HelpFragment from eight providers. create stores the
 * providers, and injectMembers resolves each one and assigns it. The first four values go through
 * BaseFragment's injector and the next two through BaseVmFragment's injector. The last two go
 * through this class's own static methods, which write HelpFragment's resourceHelper and
 * zendeskWrapper fields directly. The fragment must already be constructed, because its fields are
 * set afterwards rather than passed to a constructor.
 */
package com.dranoza.dranoza.ui.helpcenter;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.helpers.ZendeskWrapper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<ZendeskWrapper> zendeskWrapperProvider;

  /**
   * The providers are stored in the same order that injectMembers uses, with the base class fields
   * first.
   */
  private HelpFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.zendeskWrapperProvider = zendeskWrapperProvider;
  }

  /**
   * Returns the MembersInjector interface type, which hides the concrete class from callers.
   */
  public static MembersInjector<HelpFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<ZendeskWrapper> zendeskWrapperProvider) {
    return new HelpFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, resourceHelperProvider, zendeskWrapperProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Base class fields are set before HelpFragment's own fields, and each provider is asked
    // exactly once per call, so injecting the same fragment twice replaces every field with newly
    // resolved values.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // Passing the fragment to both base injectors compiles only because HelpFragment fits the
    // instance types those injectors accept.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectZendeskWrapper(instance, zendeskWrapperProvider.get());
  }

  /**
   * Assigns the field directly, so resourceHelper cannot be private in HelpFragment; a null
   * instance throws NullPointerException here.
   */
  public static void injectResourceHelper(HelpFragment instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Public and static, so this field can be set without resolving any of the other seven
   * providers.
   */
  public static void injectZendeskWrapper(HelpFragment instance, ZendeskWrapper zendeskWrapper) {
    instance.zendeskWrapper = zendeskWrapper;
  }
}
