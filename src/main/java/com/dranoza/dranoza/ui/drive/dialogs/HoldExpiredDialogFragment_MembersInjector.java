/*
 * Fills the formatHelper, resourceHelper and alertDialogHelper fields of an existing
 * HoldExpiredDialogFragment. create stores three providers; injectMembers reads each one and
 * passes its value to a static setter that writes the field directly, so these fields must not be
 * private to the fragment.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.AlertDialogHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class HoldExpiredDialogFragment_MembersInjector implements MembersInjector<HoldExpiredDialogFragment> {
  /**
   * The providers are kept rather than their values, so each injectMembers call fetches the
   * helpers anew.
   */
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<AlertDialogHelper> alertDialogHelperProvider;

  private HoldExpiredDialogFragment_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  @Override
  public void injectMembers(HoldExpiredDialogFragment instance) {
    // Fields are assigned format helper first, then resource helper, then alert dialog helper; a
    // provider that throws leaves the earlier fields set and the later ones unassigned.
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
  }

  public static MembersInjector<HoldExpiredDialogFragment> create(
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider,
      Provider<AlertDialogHelper> alertDialogHelperProvider) {
    return new HoldExpiredDialogFragment_MembersInjector(formatHelperProvider, resourceHelperProvider, alertDialogHelperProvider);
  }

  public static void injectFormatHelper(HoldExpiredDialogFragment instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectResourceHelper(HoldExpiredDialogFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  /**
   * Like the other setters, this assigns the given helper, null included, without touching any
   * provider.
   */
  public static void injectAlertDialogHelper(HoldExpiredDialogFragment instance,
      AlertDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }
}
