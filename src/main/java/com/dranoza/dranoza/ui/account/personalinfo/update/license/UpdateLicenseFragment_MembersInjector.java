/*
 * Fills UpdateLicenseFragment's injected fields from nine Dagger providers. create() captures the
 * providers once, and each injectMembers() call pulls one value from every provider and writes it
 * into the fragment in three stages. The four BaseFragment fields come first, then the two
 * BaseVmFragment fields, then the fragment's own timeHelper, resourceHelper and
 * softKeyboardHelper. Since the injector stores providers rather than values, each injection
 * resolves its dependencies again when it runs.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UpdateLicenseFragment_MembersInjector implements MembersInjector<UpdateLicenseFragment> {
  /**
   * The first six providers are the same set the email injector uses. The last three feed fields
   * declared on UpdateLicenseFragment itself.
   */
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Private, so instances come only from create(). The providers stay unused until injectMembers()
   * is called, so building the injector resolves nothing.
   */
  private UpdateLicenseFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  /**
   * Each call builds a new injector around the given providers.
   */
  public static MembersInjector<UpdateLicenseFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new UpdateLicenseFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider, resourceHelperProvider, softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(UpdateLicenseFragment instance) {
    // Inherited fields go first, through the base classes' own static injectors, so those classes
    // decide how their fields are set.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // Then come the three fields declared by UpdateLicenseFragment, each set through a static
    // helper below.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * A plain field write: timeHelper must be accessible from this package, and a null instance
   * throws NullPointerException.
   */
  public static void injectTimeHelper(UpdateLicenseFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * The same direct write for resourceHelper. It is public and static, so other code can set this
   * one field without a full injection.
   */
  public static void injectResourceHelper(UpdateLicenseFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * A direct write of softKeyboardHelper, the last field that injectMembers() sets.
   */
  public static void injectSoftKeyboardHelper(UpdateLicenseFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
