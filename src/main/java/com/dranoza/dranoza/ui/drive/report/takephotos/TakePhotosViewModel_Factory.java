/*
 * Builds TakePhotosViewModel instances from four providers. The constructor parameter called
 * useCase receives an ImageProcessingHelper. get reads each provider once and passes the values,
 * in constructor order, to newInstance. newInstance is static, so construction also works from
 * ready values.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos;

import androidx.lifecycle.SavedStateHandle;

import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class TakePhotosViewModel_Factory implements Provider<TakePhotosViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  /**
   * Supplies an ImageProcessingHelper, which the constructor takes as its useCase parameter.
   */
  private final Provider<ImageProcessingHelper> useCaseProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private TakePhotosViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ImageProcessingHelper> useCaseProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.toolsProvider = toolsProvider;
    this.useCaseProvider = useCaseProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TakePhotosViewModel get() {
    // Each call returns a new view model. The argument order must match newInstance because values
    // are matched by position.
    return newInstance(toolsProvider.get(), useCaseProvider.get(), permissionsHelperProvider.get(), savedStateHandleProvider.get());
  }

  public static TakePhotosViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ImageProcessingHelper> useCaseProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TakePhotosViewModel_Factory(toolsProvider, useCaseProvider, permissionsHelperProvider, savedStateHandleProvider);
  }

  /**
   * The only call to the TakePhotosViewModel constructor. Constructor changes must be mirrored
   * here, in get, and in the provider fields.
   */
  public static TakePhotosViewModel newInstance(BaseViewModelTools tools,
      ImageProcessingHelper useCase, PermissionsHelper permissionsHelper,
      SavedStateHandle savedStateHandle) {
    return new TakePhotosViewModel(tools, useCase, permissionsHelper, savedStateHandle);
  }
}
