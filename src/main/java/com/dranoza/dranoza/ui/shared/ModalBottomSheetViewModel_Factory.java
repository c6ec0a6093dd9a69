/*
 * Builds ModalBottomSheetViewModel objects from a provider of BaseViewModelTools. get resolves the
 * tools again on each call and passes them to the constructor, so every call yields a new view
 * model.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ModalBottomSheetViewModel_Factory implements Provider<ModalBottomSheetViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private ModalBottomSheetViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public ModalBottomSheetViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static ModalBottomSheetViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new ModalBottomSheetViewModel_Factory(toolsProvider);
  }

  /**
   * Lets callers that already hold the tools build the view model without going through a
   * provider.
   */
  public static ModalBottomSheetViewModel newInstance(BaseViewModelTools tools) {
    return new ModalBottomSheetViewModel(tools);
  }
}
