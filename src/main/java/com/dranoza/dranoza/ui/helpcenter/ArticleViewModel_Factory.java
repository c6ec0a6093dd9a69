/*
 * Produces ArticleViewModel instances from a BaseViewModelTools provider and a
 * HelpCenterRepository provider. get resolves both and delegates to newInstance, which calls the
 * constructor with the tools first and the repository second.
 */
package com.dranoza.dranoza.ui.helpcenter;

import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class ArticleViewModel_Factory implements Provider<ArticleViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private ArticleViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  @Override
  public ArticleViewModel get() {
    // This factory caches nothing, so every call builds a new view model from freshly resolved
    // providers.
    return newInstance(toolsProvider.get(), helpCenterRepositoryProvider.get());
  }

  public static ArticleViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    return new ArticleViewModel_Factory(toolsProvider, helpCenterRepositoryProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ArticleViewModel newInstance(BaseViewModelTools tools,
      HelpCenterRepository helpCenterRepository) {
    return new ArticleViewModel(tools, helpCenterRepository);
  }
}
