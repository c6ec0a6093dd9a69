/*
 * Fills the injectable fields of an InsuranceOptionsMoreInfoFragment across its class hierarchy.
 * create captures eight providers. injectMembers then resolves each provider once and writes the
 * values in three groups: four through BaseFragment_MembersInjector, two through
 * BaseVmFragment_MembersInjector, and the last two through this class's own static setters.
 */
package com.dranoza.dranoza.ui.book.review.protectionoptions;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InsuranceOptionsMoreInfoFragment_MembersInjector implements MembersInjector<InsuranceOptionsMoreInfoFragment> {
  /**
   * The eight providers are kept in the order the injection steps use them, and none is resolved
   * before injectMembers runs.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private InsuranceOptionsMoreInfoFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public void injectMembers(InsuranceOptionsMoreInfoFragment instance) {
    // Injection runs from the most general base injector down to this class, so inherited values
    // are set before the fragment's own. Each provider is asked once per call, so injecting twice
    // may hand out different instances unless a binding is scoped.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two setters belong to BaseVmFragment_MembersInjector, not
    // BaseFragment_MembersInjector.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Only stores the providers. Every parameter has a distinct type, so a swapped argument fails to
   * compile rather than injecting the wrong object.
   */
  public static MembersInjector<InsuranceOptionsMoreInfoFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new InsuranceOptionsMoreInfoFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, formatHelperProvider, resourceHelperProvider);
  }

  /**
   * Static, like the base injectors' setters called above, so it works without an instance of this
   * injector.
   */
  public static void injectFormatHelper(InsuranceOptionsMoreInfoFragment instance,
      FormatHelper formatHelper) {
    // Assigning from another class requires formatHelper to be non-private in
    // InsuranceOptionsMoreInfoFragment. The value is written as given, null included.
    instance.formatHelper = formatHelper;
  }

  public static void injectResourceHelper(InsuranceOptionsMoreInfoFragment instance,
      ResourceHelper resourceHelper) {
    // Same direct write as injectFormatHelper, so resourceHelper must likewise be non-private.
    instance.resourceHelper = resourceHelper;
  }
}
