/*
 * Fills the injected fields of a SearchFilterFragment after the fragment exists, because Android
 * creates fragments itself rather than through Dagger. create stores eight providers.
 * injectMembers resolves each provider and writes the result into the fragment. The inherited
 * fields come first and are handled by the static methods of the BaseFragment and BaseVmFragment
 * injectors. The fragment's own timeHelper and resourceHelper come after them. Those two fields
 * are assigned directly, so they must stay visible to this package.
 */
package com.dranoza.dranoza.ui.search;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchFilterFragment_MembersInjector implements MembersInjector<SearchFilterFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Private: instances come from create. Only the providers are stored, so nothing is resolved
   * until injectMembers runs.
   */
  private SearchFilterFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<SearchFilterFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new SearchFilterFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, timeHelperProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(SearchFilterFragment instance) {
    // Base-class fields are set first, going from superclass to subclass, so the inherited state
    // is in place before the fragment's own fields. Each provider is asked once per call.
    // Injecting the same fragment twice therefore resolves every provider again and overwrites the
    // earlier values.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // These two fields are declared by SearchFilterFragment itself, so they use this class's own
    // static setters rather than a base injector.
    injectTimeHelper(instance, timeHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Static, like the base injectors' setters called above, so generated code for a subclass could
   * set this field without building a whole MembersInjector.
   */
  public static void injectTimeHelper(SearchFilterFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }

  /**
   * A plain field write with no check, so whatever the provider returned, including null, lands in
   * the fragment.
   */
  public static void injectResourceHelper(SearchFilterFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
