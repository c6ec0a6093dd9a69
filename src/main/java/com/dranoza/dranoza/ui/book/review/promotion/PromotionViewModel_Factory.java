/*
 * Dagger factory for PromotionViewModel, which needs five dependencies: shared view-model tools, a
 * cost estimate repository, a promo repository, a format helper and an account repository. The
 * constructor only stores the five providers, and nothing is resolved until get runs. Each get
 * call reads every provider and passes the values to newInstance, which constructs a new
 * PromotionViewModel. create is the static entry for building the factory.
 */
package com.dranoza.dranoza.ui.book.review.promotion;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.PromoRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionViewModel_Factory implements Factory<PromotionViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public PromotionViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public PromotionViewModel get() {
    // The provider order here must match newInstance's parameters: tools, cost estimate
    // repository, promo repository, format helper, then account repository.
    return newInstance(toolsProvider.get(), costEstimateRepositoryProvider.get(), promoRepositoryProvider.get(), formatHelperProvider.get(), accountRepositoryProvider.get());
  }

  public static PromotionViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PromotionViewModel_Factory(toolsProvider, costEstimateRepositoryProvider, promoRepositoryProvider, formatHelperProvider, accountRepositoryProvider);
  }

  /**
   * Builds the view model straight from ready values without any provider. get also goes through
   * this method, so construction is handled in one place.
   */
  public static PromotionViewModel newInstance(BaseViewModelTools tools,
      CostEstimateRepository costEstimateRepository, PromoRepository promoRepository,
      FormatHelper formatHelper, AccountRepository accountRepository) {
    return new PromotionViewModel(tools, costEstimateRepository, promoRepository, formatHelper, accountRepository);
  }
}
