/*
 * Fills an OverdueBalanceFragment's injectable fields from seven Dagger providers. create stores
 * the providers; injectMembers calls get() once on each and passes the value to a static setter.
 * BaseFragment_MembersInjector's four setters run first, then BaseVmFragment_MembersInjector's
 * two, then this class's own invoiceAdapter setter. The providers are asked again on every
 * injectMembers call, so whether instances are shared across fragments depends on them.
 */
package com.dranoza.dranoza.ui.overdue;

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

public final class OverdueBalanceFragment_MembersInjector implements MembersInjector<OverdueBalanceFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  /**
   * OverdueInvoiceAdapter_Factory is one Provider of this type, and its get() builds a new adapter
   * on every call, so with it each injected fragment gets its own adapter.
   */
  private final Provider<OverdueInvoiceAdapter> invoiceAdapterProvider;

  /**
   * Private so instances come only through create, which passes the providers on by position in
   * the same order.
   */
  private OverdueBalanceFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<OverdueInvoiceAdapter> invoiceAdapterProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.invoiceAdapterProvider = invoiceAdapterProvider;
  }

  /**
   * Stores the providers without checking them; a null provider only fails when injectMembers
   * calls get() on it.
   */
  public static MembersInjector<OverdueBalanceFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<OverdueInvoiceAdapter> invoiceAdapterProvider) {
    return new OverdueBalanceFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, invoiceAdapterProvider);
  }

  @Override
  public void injectMembers(OverdueBalanceFragment instance) {
    // Fields of the base types are set before the fragment's own invoiceAdapter, one get() per
    // provider per call.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectInvoiceAdapter(instance, invoiceAdapterProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check; being static, it can set an
   * adapter on a fragment without an injector.
   */
  public static void injectInvoiceAdapter(OverdueBalanceFragment instance,
      OverdueInvoiceAdapter invoiceAdapter) {
    instance.invoiceAdapter = invoiceAdapter;
  }
}
