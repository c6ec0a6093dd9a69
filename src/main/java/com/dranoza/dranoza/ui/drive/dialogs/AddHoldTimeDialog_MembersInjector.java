/*
 * Fills the formatHelper and resourceHelper fields of an existing AddHoldTimeDialog. injectMembers
 * reads both providers and hands each value to a static setter that writes the field directly, so
 * those fields must stay visible to this package.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddHoldTimeDialog_MembersInjector implements MembersInjector<AddHoldTimeDialog> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private AddHoldTimeDialog_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public void injectMembers(AddHoldTimeDialog instance) {
    injectFormatHelper(instance, formatHelperProvider.get());
    // The format helper is set before the resource helper; calling injectMembers again re-reads
    // both providers and overwrites both fields.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static MembersInjector<AddHoldTimeDialog> create(
      Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new AddHoldTimeDialog_MembersInjector(formatHelperProvider, resourceHelperProvider);
  }

  /**
   * The static setters let one field be set alone without any provider; a null argument is stored
   * as is.
   */
  public static void injectFormatHelper(AddHoldTimeDialog instance, FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectResourceHelper(AddHoldTimeDialog instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
