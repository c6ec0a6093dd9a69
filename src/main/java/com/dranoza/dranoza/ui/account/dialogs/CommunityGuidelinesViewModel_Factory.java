/*
 * Dagger factory for CommunityGuidelinesViewModel, holding providers for the shared view-model
 * tools, the community guidelines factory and the account repository. The constructor only stores
 * the providers, and nothing is resolved until get runs. Each get call reads all three providers
 * and hands the values to newInstance, which calls the view-model constructor. create is the
 * static way to build the factory from the three providers.
 */
package com.dranoza.dranoza.ui.account.dialogs;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.helpers.CommunityGuidelinesFactory;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityGuidelinesViewModel_Factory implements Factory<CommunityGuidelinesViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CommunityGuidelinesFactory> communityGuidelinesFactoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public CommunityGuidelinesViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CommunityGuidelinesFactory> communityGuidelinesFactoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.communityGuidelinesFactoryProvider = communityGuidelinesFactoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public CommunityGuidelinesViewModel get() {
    // Because newInstance always calls new, every get returns a separate view model. The argument
    // order (tools, guidelines factory, account repository) must match the constructor.
    return newInstance(toolsProvider.get(), communityGuidelinesFactoryProvider.get(), accountRepositoryProvider.get());
  }

  public static CommunityGuidelinesViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider,
      Provider<CommunityGuidelinesFactory> communityGuidelinesFactoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new CommunityGuidelinesViewModel_Factory(toolsProvider, communityGuidelinesFactoryProvider, accountRepositoryProvider);
  }

  public static CommunityGuidelinesViewModel newInstance(BaseViewModelTools tools,
      CommunityGuidelinesFactory communityGuidelinesFactory, AccountRepository accountRepository) {
    return new CommunityGuidelinesViewModel(tools, communityGuidelinesFactory, accountRepository);
  }
}
