/*
 * Builds FeedbackBottomDialogViewModel objects from a provider of BaseViewModelTools. get resolves
 * the tools again on each call and passes them to the constructor, so every call yields a new view
 * model.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class FeedbackBottomDialogViewModel_Factory implements Provider<FeedbackBottomDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private FeedbackBottomDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public FeedbackBottomDialogViewModel get() {
    return newInstance(toolsProvider.get());
  }

  public static FeedbackBottomDialogViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider) {
    return new FeedbackBottomDialogViewModel_Factory(toolsProvider);
  }

  /**
   * Lets callers that already hold the tools build the view model without a provider.
   */
  public static FeedbackBottomDialogViewModel newInstance(BaseViewModelTools tools) {
    return new FeedbackBottomDialogViewModel(tools);
  }
}
