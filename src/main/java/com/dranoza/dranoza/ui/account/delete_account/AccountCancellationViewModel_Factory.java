/*
 * Builds AccountCancellationViewModel instances for Dagger from two dependencies: view-model tools
 * and a current-trip action use case. The factory holds one Provider for each dependency. Because
 * the constructor is private, the static create method is the only way to obtain a factory. Each
 * get call takes a value from both providers and passes them to newInstance, which calls the
 * ViewModel constructor.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;
import com.dranoza.dranoza.usecases.CurrentTripActionUseCase;

import dagger.internal.Provider;

public final class AccountCancellationViewModel_Factory implements Provider<AccountCancellationViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CurrentTripActionUseCase> currentTipActionUseCaseProvider;

  private AccountCancellationViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CurrentTripActionUseCase> currentTipActionUseCaseProvider) {
    this.toolsProvider = toolsProvider;
    this.currentTipActionUseCaseProvider = currentTipActionUseCaseProvider;
  }

  @Override
  public AccountCancellationViewModel get() {
    // Both providers are read again on every call, so whether ViewModels share a dependency
    // depends on how that dependency is scoped where it is bound.
    return newInstance(toolsProvider.get(), currentTipActionUseCaseProvider.get());
  }

  public static AccountCancellationViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<CurrentTripActionUseCase> currentTipActionUseCaseProvider) {
    return new AccountCancellationViewModel_Factory(toolsProvider, currentTipActionUseCaseProvider);
  }

  /**
   * Builds the ViewModel directly from dependencies the caller already holds, without going
   * through any provider.
   */
  public static AccountCancellationViewModel newInstance(BaseViewModelTools tools,
      CurrentTripActionUseCase currentTipActionUseCase) {
    return new AccountCancellationViewModel(tools, currentTipActionUseCase);
  }
}
