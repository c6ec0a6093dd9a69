/*
 * Fills the permissionsHelper field of a ParkingFinesDialogFragment. create captures the provider,
 * and injectMembers fetches a value from it and assigns it through injectPermissionsHelper.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ParkingFinesDialogFragment_MembersInjector implements MembersInjector<ParkingFinesDialogFragment> {
  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private ParkingFinesDialogFragment_MembersInjector(
      Provider<PermissionsHelper> permissionsHelperProvider) {
    this.permissionsHelperProvider = permissionsHelperProvider;
  }

  @Override
  public void injectMembers(ParkingFinesDialogFragment instance) {
    // A value is fetched on every injectMembers call, so each injected fragment receives whatever
    // the provider returns at that moment.
    injectPermissionsHelper(instance, permissionsHelperProvider.get());
  }

  public static MembersInjector<ParkingFinesDialogFragment> create(
      Provider<PermissionsHelper> permissionsHelperProvider) {
    return new ParkingFinesDialogFragment_MembersInjector(permissionsHelperProvider);
  }

  /**
   * Writes the field directly, so permissionsHelper must stay non-private and visible within this
   * package.
   */
  public static void injectPermissionsHelper(ParkingFinesDialogFragment instance,
      PermissionsHelper permissionsHelper) {
    instance.permissionsHelper = permissionsHelper;
  }
}
