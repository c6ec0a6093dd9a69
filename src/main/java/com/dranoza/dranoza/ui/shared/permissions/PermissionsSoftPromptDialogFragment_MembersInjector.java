/*
 * Fills the five dependency fields of a PermissionsSoftPromptDialogFragment from providers that
 * are captured once, when the injector is built. create stores the providers. injectMembers pulls
 * one value from each provider and passes it to the matching static inject method, which writes it
 * straight into a field of the fragment. The static methods are public, so a caller that already
 * holds a value can set a single field without any provider.
 */
package com.dranoza.dranoza.ui.shared.permissions;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.shared.BuildConfigAdapter;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PermissionsSoftPromptDialogFragment_MembersInjector implements MembersInjector<PermissionsSoftPromptDialogFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<BuildConfigAdapter> buildConfigAdapterProvider;

  /**
   * Private so that instances come only from create, which takes the providers in the same order.
   */
  private PermissionsSoftPromptDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider) {
    this.trackerProvider = trackerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.buildConfigAdapterProvider = buildConfigAdapterProvider;
  }

  public static MembersInjector<PermissionsSoftPromptDialogFragment> create(
      Provider<Tracker> trackerProvider, Provider<AlertDialogHelper> alertDialogHelperProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<BuildConfigAdapter> buildConfigAdapterProvider) {
    return new PermissionsSoftPromptDialogFragment_MembersInjector(trackerProvider, alertDialogHelperProvider, permissionsHelperProvider, featureSwitchProvider, buildConfigAdapterProvider);
  }

  @Override
  public void injectMembers(PermissionsSoftPromptDialogFragment instance) {
    // Every call reads each provider again, so injecting the same fragment twice repeats all five
    // get calls. The fields are set in a fixed order: tracker, alert dialog helper, permissions
    // helper, feature switch, build config adapter. Values are assigned as returned, with no null
    // check.
    injectTracker(instance, trackerProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
    injectFeatureSwitch(instance, featureSwitchProvider.get());
    injectBuildConfigAdapter(instance, buildConfigAdapterProvider.get());
  }

  public static void injectTracker(PermissionsSoftPromptDialogFragment instance,
      Tracker tracker) {
    // Assigns the fragment's field directly, so tracker must stay non-private and visible from
    // this package. The same holds for the four other fields set below.
    instance.tracker = tracker;
  }

  public static void injectAlertDialogHelper(PermissionsSoftPromptDialogFragment instance,
      AlertDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  public static void injectPermissionsHelper(PermissionsSoftPromptDialogFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }

  public static void injectFeatureSwitch(PermissionsSoftPromptDialogFragment instance,
      FeatureSwitch featureSwitch) {
    instance.featureSwitch = featureSwitch;
  }

  public static void injectBuildConfigAdapter(PermissionsSoftPromptDialogFragment instance,
      BuildConfigAdapter buildConfigAdapter) {
    instance.buildConfigAdapter = buildConfigAdapter;
  }
}
