/*
 * Fills AddressInfoDialog's injected externalAppHelper field. injectMembers pulls a value from the
 * stored provider and hands it to the static setter, which writes the package-visible field
 * directly.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.ExternalAppHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressInfoDialog_MembersInjector implements MembersInjector<AddressInfoDialog> {
  private final Provider<ExternalAppHelper> externalAppHelperProvider;

  public AddressInfoDialog_MembersInjector(Provider<ExternalAppHelper> externalAppHelperProvider) {
    this.externalAppHelperProvider = externalAppHelperProvider;
  }

  public static MembersInjector<AddressInfoDialog> create(
      Provider<ExternalAppHelper> externalAppHelperProvider) {
    return new AddressInfoDialog_MembersInjector(externalAppHelperProvider);
  }

  @Override
  public void injectMembers(AddressInfoDialog instance) {
    // The provider is queried on each injection, so whether dialogs share one helper depends on
    // the binding's scope.
    injectExternalAppHelper(instance, externalAppHelperProvider.get());
  }

  public static void injectExternalAppHelper(AddressInfoDialog instance,
      ExternalAppHelper externalAppHelper) {
    // Plain field assignment, which works only because the field is non-private and in this
    // package.
    instance.externalAppHelper = externalAppHelper;
  }
}
