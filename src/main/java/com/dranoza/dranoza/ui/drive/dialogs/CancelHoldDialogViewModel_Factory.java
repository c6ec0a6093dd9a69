/*
 * Builds CancelHoldDialogViewModel instances from a tools provider and a saved reservation helper
 * provider. create stores both providers; each get reads them in constructor order and passes the
 * values to newInstance, which calls the constructor, so every get yields a new view model.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class CancelHoldDialogViewModel_Factory implements Provider<CancelHoldDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private CancelHoldDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
  }

  @Override
  public CancelHoldDialogViewModel get() {
    return newInstance(toolsProvider.get(), savedReservationHelperProvider.get());
  }

  public static CancelHoldDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider) {
    return new CancelHoldDialogViewModel_Factory(toolsProvider, savedReservationHelperProvider);
  }

  /**
   * Takes already resolved dependencies directly and forwards them unchanged to the constructor,
   * bypassing the providers.
   */
  public static CancelHoldDialogViewModel newInstance(BaseViewModelTools tools,
      SavedReservationHelper savedReservationHelper) {
    return new CancelHoldDialogViewModel(tools, savedReservationHelper);
  }
}
