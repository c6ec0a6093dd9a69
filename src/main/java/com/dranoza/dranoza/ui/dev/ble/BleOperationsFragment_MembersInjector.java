/*
 * Fills the injectable fields of a BleOperationsFragment from eight providers. create captures the
 * providers, and injectMembers then pulls one value from each and writes them in a fixed sequence.
 * First come the four base-fragment fields, set through BaseFragment_MembersInjector, then the two
 * view-model base fields, set through BaseVmFragment_MembersInjector. Last come the fragment's own
 * repository and time helper fields, set by the static setters below, which can also be called on
 * their own.
 */
package com.dranoza.dranoza.ui.dev.ble;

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

public final class BleOperationsFragment_MembersInjector implements MembersInjector<BleOperationsFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<BleHistoryRepository> bleHistoryRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  /**
   * The constructor is private, so instances come only from create. Each provider is kept for the
   * injector's lifetime, so repeated injections pull from the same sources.
   */
  private BleOperationsFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.bleHistoryRepositoryProvider = bleHistoryRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  public static MembersInjector<BleOperationsFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new BleOperationsFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, bleHistoryRepositoryProvider, timeHelperProvider);
  }

  @Override
  public void injectMembers(BleOperationsFragment instance) {
    // Fields declared on the superclasses are assigned by the base-class injectors, which hold the
    // field access. The values still come from this injector's own providers, not the base
    // injector's.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The fragment's own fields are assigned last. Each get here runs once per injectMembers call,
    // so injecting the same fragment twice replaces both fields with whatever the providers return
    // at that time.
    injectBleHistoryRepository(instance, bleHistoryRepositoryProvider.get());
    injectTimeHelper(instance, timeHelperProvider.get());
  }

  public static void injectBleHistoryRepository(BleOperationsFragment instance,
      BleHistoryRepository bleHistoryRepository) {
    // The field is written directly, so bleHistoryRepository on BleOperationsFragment must stay
    // non-private and visible to this package. Any value, null included, is stored as given.
    instance.bleHistoryRepository = bleHistoryRepository;
  }

  public static void injectTimeHelper(BleOperationsFragment instance, TimeHelper timeHelper) {
    instance.timeHelper = timeHelper;
  }
}
