/*
 * Builds DeleteMyAccountViewModel instances for Dagger from four dependencies: view-model tools,
 * an account-deletion repository, a logout notifier and a persistence helper. The factory keeps
 * one Provider per dependency. These are fixed through the static create method, because the
 * constructor is private. Each get call asks every provider for a value, in the order the
 * ViewModel constructor takes them, and passes them to newInstance, which calls that constructor
 * directly.
 */
package com.dranoza.dranoza.ui.account.delete_account;

import com.dranoza.dranoza.LogoutNotifier;
import com.dranoza.dranoza.api.repositories.AccountDeletionRepository;
import com.dranoza.dranoza.helpers.PersistenceHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class DeleteMyAccountViewModel_Factory implements Provider<DeleteMyAccountViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountDeletionRepository> accountDeletionRepositoryProvider;

  private final Provider<LogoutNotifier> logoutNotifierProvider;

  private final Provider<PersistenceHelper> persistenceHelperProvider;

  private DeleteMyAccountViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountDeletionRepository> accountDeletionRepositoryProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.accountDeletionRepositoryProvider = accountDeletionRepositoryProvider;
    this.logoutNotifierProvider = logoutNotifierProvider;
    this.persistenceHelperProvider = persistenceHelperProvider;
  }

  @Override
  public DeleteMyAccountViewModel get() {
    // All four providers are read on every call, so whether two ViewModels share a repository,
    // notifier or helper depends on how each of these is scoped where it is bound.
    return newInstance(toolsProvider.get(), accountDeletionRepositoryProvider.get(), logoutNotifierProvider.get(), persistenceHelperProvider.get());
  }

  public static DeleteMyAccountViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountDeletionRepository> accountDeletionRepositoryProvider,
      Provider<LogoutNotifier> logoutNotifierProvider,
      Provider<PersistenceHelper> persistenceHelperProvider) {
    return new DeleteMyAccountViewModel_Factory(toolsProvider, accountDeletionRepositoryProvider, logoutNotifierProvider, persistenceHelperProvider);
  }

  /**
   * Builds the ViewModel directly from four ready dependencies, without going through any
   * provider.
   */
  public static DeleteMyAccountViewModel newInstance(BaseViewModelTools tools,
      AccountDeletionRepository accountDeletionRepository, LogoutNotifier logoutNotifier,
      PersistenceHelper persistenceHelper) {
    return new DeleteMyAccountViewModel(tools, accountDeletionRepository, logoutNotifier, persistenceHelper);
  }
}
