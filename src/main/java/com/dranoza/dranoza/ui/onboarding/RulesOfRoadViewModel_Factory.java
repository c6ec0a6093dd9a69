/*
 * Builds RulesOfRoadViewModel instances for Dagger. create wraps one provider for
 * BaseViewModelTools and one for AccountRepository. Each get call then resolves both providers and
 * passes the results, in that order, to the view model's constructor through newInstance, so every
 * call yields a new view model.
 */
package com.dranoza.dranoza.ui.onboarding;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RulesOfRoadViewModel_Factory implements Factory<RulesOfRoadViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public RulesOfRoadViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public RulesOfRoadViewModel get() {
    // The providers are resolved here rather than in the constructor, so the dependencies are
    // looked up only when a view model is actually built.
    return newInstance(toolsProvider.get(), accountRepositoryProvider.get());
  }

  public static RulesOfRoadViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new RulesOfRoadViewModel_Factory(toolsProvider, accountRepositoryProvider);
  }

  public static RulesOfRoadViewModel newInstance(BaseViewModelTools tools,
      AccountRepository accountRepository) {
    return new RulesOfRoadViewModel(tools, accountRepository);
  }
}
