/*
 * Fills the injected fields of a ZapmapFragment from seven Dagger providers that are held from
 * construction on. Because the constructor is private, the static create method is the only way to
 * build the injector. Each injectMembers call takes one object from every provider. It hands the
 * first four objects to the base-fragment injector, the next two to the view-model-fragment
 * injector, and the feature switch to this class's own setter. As a result, the inherited fields
 * are set before the fragment's own field.
 */
package com.dranoza.dranoza.ui.drive.zapmap;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.architecture.BaseVmFragment_MembersInjector;
import com.dranoza.dranoza.ui.shared.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ZapmapFragment_MembersInjector implements MembersInjector<ZapmapFragment> {
  private final Provider<AppNavigationHelper> appNavigationHelperProvider;

  private final Provider<LoggingHelper> loggingHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  // Private, so instances come only from create. Each provider is stored unchanged and nothing is
  // checked for null, so a null provider is not rejected here and only fails with a
  // NullPointerException once injectMembers calls it.
  private ZapmapFragment_MembersInjector(Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.appNavigationHelperProvider = appNavigationHelperProvider;
    this.loggingHelperProvider = loggingHelperProvider;
    this.trackerProvider = trackerProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  public static MembersInjector<ZapmapFragment> create(
      Provider<AppNavigationHelper> appNavigationHelperProvider,
      Provider<LoggingHelper> loggingHelperProvider, Provider<Tracker> trackerProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new ZapmapFragment_MembersInjector(appNavigationHelperProvider, loggingHelperProvider, trackerProvider, permissionsHelperProvider, webRedirectHelperProvider, alertDialogHelperProvider, featureSwitchProvider);
  }

  // Calls get on each provider at injection time rather than at construction. Whether the fragment
  // shares objects with other screens or gets fresh ones therefore depends on each provider's
  // scope, not on this class.
  @Override
  public void injectMembers(ZapmapFragment instance) {
    BaseFragment_MembersInjector.injectAppNavigationHelper(instance, appNavigationHelperProvider.get());
    BaseFragment_MembersInjector.injectLoggingHelper(instance, loggingHelperProvider.get());
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseFragment_MembersInjector.injectPermissionsHelper(instance, permissionsHelperProvider.get());
    // These two fields belong to the view-model fragment layer, so that layer's own injector sets
    // them rather than the base-fragment one.
    BaseVmFragment_MembersInjector.injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
    BaseVmFragment_MembersInjector.injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
  }

  // Public and static, so the field can be set without an injector instance, as injectMembers does
  // for the last field. It writes the fragment's field directly, which requires that field to be
  // visible from this package.
  public static void injectFeatureSwitch(ZapmapFragment instance, FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }
}
