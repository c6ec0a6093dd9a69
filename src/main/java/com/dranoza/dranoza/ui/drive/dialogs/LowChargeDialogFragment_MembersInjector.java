/*
 * Fills the formatHelper and resourceHelper fields of a LowChargeDialogFragment. create captures
 * the two providers, and injectMembers fetches a value from each provider and assigns it through
 * the static inject methods.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LowChargeDialogFragment_MembersInjector implements MembersInjector<LowChargeDialogFragment> {
  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private LowChargeDialogFragment_MembersInjector(Provider<FormatHelper> formatHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public void injectMembers(LowChargeDialogFragment instance) {
    // The fields are assigned in a fixed order, formatHelper first; neither field is set until
    // injectMembers runs.
    injectFormatHelper(instance, formatHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static MembersInjector<LowChargeDialogFragment> create(
      Provider<FormatHelper> formatHelperProvider, Provider<ResourceHelper> resourceHelperProvider) {
    return new LowChargeDialogFragment_MembersInjector(formatHelperProvider, resourceHelperProvider);
  }

  /**
   * The static setters write the fields directly, so both fields must stay non-private and visible
   * within this package.
   */
  public static void injectFormatHelper(LowChargeDialogFragment instance,
      FormatHelper formatHelper) {
    instance.formatHelper = formatHelper;
  }

  public static void injectResourceHelper(LowChargeDialogFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
