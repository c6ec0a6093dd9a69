/*
 * Builds AddCreditDialogViewModel instances from providers of the view model tools and the driving
 * credit repository. get resolves both providers on each call and hands the results to
 * newInstance, which calls the constructor directly.
 */
package com.dranoza.dranoza.ui.account.wallet;

import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AddCreditDialogViewModel_Factory implements Provider<AddCreditDialogViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  /**
   * Private, so instances come from create; the providers stay unresolved until get.
   */
  private AddCreditDialogViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
  }

  @Override
  public AddCreditDialogViewModel get() {
    return newInstance(toolsProvider.get(), drivingCreditRepositoryProvider.get());
  }

  public static AddCreditDialogViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider) {
    return new AddCreditDialogViewModel_Factory(toolsProvider, drivingCreditRepositoryProvider);
  }

  /**
   * Argument order must match the AddCreditDialogViewModel constructor. The two types differ, so a
   * swap would not compile.
   */
  public static AddCreditDialogViewModel newInstance(BaseViewModelTools tools,
      DrivingCreditRepository drivingCreditRepository) {
    return new AddCreditDialogViewModel(tools, drivingCreditRepository);
  }
}
