/*
 * Builds LowChargeDialogViewModel from one BaseViewModelTools provider. get asks the provider on
 * each call and passes the result to newInstance, which runs the constructor.
 */
package com.dranoza.dranoza.ui.drive.dialogs;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class LowChargeDialogViewModel_Factory implements Provider<LowChargeDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private LowChargeDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public LowChargeDialogViewModel get() {
    // Every get call produces a new view model.
    return newInstance(toolsProvider.get());
  }

  public static LowChargeDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new LowChargeDialogViewModel_Factory(toolsProvider);
  }

  public static LowChargeDialogViewModel newInstance(BaseViewModelTools tools) {
    return new LowChargeDialogViewModel(tools);
  }
}
