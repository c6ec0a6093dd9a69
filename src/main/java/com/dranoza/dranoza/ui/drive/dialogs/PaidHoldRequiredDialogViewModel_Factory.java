/*
 * Builds PaidHoldRequiredDialogViewModel from two providers, one for BaseViewModelTools and one
 * for SavedReservationHelper. create captures the providers once, and each get pulls one value
 * from each provider and passes both to newInstance, which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class PaidHoldRequiredDialogViewModel_Factory implements Provider<PaidHoldRequiredDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private PaidHoldRequiredDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  @Override
  public PaidHoldRequiredDialogViewModel get() {
    // Both providers are asked on every call, in the same order as the constructor's parameters;
    // any sharing of helper objects between view models comes from provider scoping.
    return newInstance(toolsProvider.get(), savedReservationHelperProvider.get());
  }

  public static PaidHoldRequiredDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new PaidHoldRequiredDialogViewModel_Factory(toolsProvider, savedReservationHelperProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build the view model without a
   * factory.
   */
  public static PaidHoldRequiredDialogViewModel newInstance(BaseViewModelTools tools,
      SavedReservationHelper savedReservationHelper) {
    return new PaidHoldRequiredDialogViewModel(tools, savedReservationHelper);
  }
}
