/*
 * Builds FirstDriveEducationViewModel instances for Dagger from providers of the shared view-model
 * tools, the first-drive education helper and a time helper. create stores the providers. Each get
 * reads all three in constructor order and passes them to newInstance, the one call site of the
 * constructor. Because the helper arrives through its own provider, each view model may come with
 * a fresh FirstDriveEducationHelper unless that binding is scoped.
 */
package com.dranoza.dranoza.ui.edu.firstdrive;

import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstDriveEducationViewModel_Factory implements Provider<FirstDriveEducationViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<FirstDriveEducationHelper> firstDriveEducationHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private FirstDriveEducationViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<FirstDriveEducationHelper> firstDriveEducationHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.firstDriveEducationHelperProvider = firstDriveEducationHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  // If any provider throws, no view model is created, because all three arguments are resolved
  // before newInstance runs.
  @Override
  public FirstDriveEducationViewModel get() {
    return newInstance(toolsProvider.get(), firstDriveEducationHelperProvider.get(), timeHelperProvider.get());
  }

  public static FirstDriveEducationViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<FirstDriveEducationHelper> firstDriveEducationHelperProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new FirstDriveEducationViewModel_Factory(toolsProvider, firstDriveEducationHelperProvider, timeHelperProvider);
  }

  public static FirstDriveEducationViewModel newInstance(BaseViewModelTools tools,
      FirstDriveEducationHelper firstDriveEducationHelper, TimeHelper timeHelper) {
    return new FirstDriveEducationViewModel(tools, firstDriveEducationHelper, timeHelper);
  }
}
