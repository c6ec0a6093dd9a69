/*
 * Fills the injected fields of a TripCostEstimateFragment from nine Dagger providers that are
 * stored at construction. injectMembers asks each provider for a value at call time. It hands the
 * first four values to BaseFragment's static setters and the next two to BaseVmFragment's. The
 * last three go to this class's own static setters, which assign the fragment's fields directly.
 * The static setters take an instance and one value, so a single field can be set without building
 * the whole injector.
 */
package com.dranoza.dranoza.ui.book.review.tripcostestimate;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.MapHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.LayoutInflaterFactory;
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
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TripCostEstimateFragment_MembersInjector implements MembersInjector<TripCostEstimateFragment> {
  // Providers are kept rather than values, so get() runs on every injectMembers call. Whether two
  // fragments share one helper instance depends on how each provider is scoped.
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<MapHelper> mapHelperProvider;

  // Private: instances come only from create, which forwards the providers unchanged.
  private TripCostEstimateFragment_MembersInjector(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider, Provider<MapHelper> mapHelperProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.layoutInflaterFactoryProvider = layoutInflaterFactoryProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.mapHelperProvider = mapHelperProvider;
  }

  // Every parameter has a distinct type, so passing providers in the wrong order fails to compile
  // instead of silently swapping dependencies.
  public static MembersInjector<TripCostEstimateFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider, Provider<MapHelper> mapHelperProvider) {
    return new TripCostEstimateFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, layoutInflaterFactoryProvider, softKeyboardHelperProvider, mapHelperProvider);
  }

  @Override
  public void injectMembers(TripCostEstimateFragment instance) {
    // Base-class fields are filled first: BaseFragment's four, then BaseVmFragment's two, then
    // this fragment's own three. Each get() runs just before its setter, so if a provider throws,
    // the fields after it stay unset.
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    // The fragment's own fields go through the public static setters below, so each field has a
    // single write path.
    injectLayoutInflaterFactory(instance, layoutInflaterFactoryProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectMapHelper(instance, mapHelperProvider.get());
  }

  // Assigns the field directly, so layoutInflaterFactory must not be private in
  // TripCostEstimateFragment. A null argument is stored as is.
  public static void injectLayoutInflaterFactory(TripCostEstimateFragment instance,
      LayoutInflaterFactory layoutInflaterFactory) {
    instance.layoutInflaterFactory = layoutInflaterFactory;
  }

  // Same direct write as the other setters; calling it again replaces the earlier helper.
  public static void injectSoftKeyboardHelper(TripCostEstimateFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  // Overwrites mapHelper without any check. Calling this before injectMembers has no lasting
  // effect, because injectMembers sets the field again.
  public static void injectMapHelper(TripCostEstimateFragment instance, MapHelper mapHelper) {
    instance.mapHelper = mapHelper;
  }
}
