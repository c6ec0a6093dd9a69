/*
 * Builds AccountSwitchViewModel instances for Dagger from view-model tools and an account
 * repository. The factory holds a Provider for each of them. Because the constructor is private,
 * it is obtained only through the static create method. Each get call takes a value from both
 * providers and passes them to newInstance, which calls the ViewModel constructor.
 */
package com.dranoza.dranoza.ui.account.dialogs;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class AccountSwitchViewModel_Factory implements Provider<AccountSwitchViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private AccountSwitchViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountSwitchViewModel get() {
    // Both providers are read on every call, so whether dialogs share a repository depends on how
    // it is scoped where it is bound.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get());
  }

  public static AccountSwitchViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new AccountSwitchViewModel_Factory(toolsProvider, accountRepositoryProvider);
  }

  /**
   * Builds the ViewModel directly from two ready dependencies, without any provider.
   */
  public static AccountSwitchViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository) {
    return new AccountSwitchViewModel(tools, accountRepository);
  }
}
