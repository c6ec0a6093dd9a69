/*
 * Supplies PromotionViewModel instances to Dagger. create captures seven providers in a fixed
 * order: tools, cost estimate repository, promo repository, format helper, account repository,
 * rewards helper, rewards repository. get() resolves each of them once, in that same order, and
 * newInstance passes the results by position to the view model constructor. Because the wiring is
 * purely positional, the parameter order of create, the private constructor, newInstance and the
 * PromotionViewModel constructor must stay aligned.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.PromoRepository;
import com.dranoza.dranoza.api.repositories.RewardsRepository;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class PromotionViewModel_Factory implements Provider<PromotionViewModel> {
  /**
   * Providers are held unresolved until get(), so creating the factory builds no dependency.
   */
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<PromoRepository> promoRepositoryProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private final Provider<RewardsRepository> rewardsRepositoryProvider;

  private PromotionViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.promoRepositoryProvider = promoRepositoryProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
  }

  @Override
  public PromotionViewModel get() {
    // Each call constructs a new PromotionViewModel, and this factory caches no instance.
    return newInstance(toolsProvider.get(), costEstimateRepositoryProvider.get(), promoRepositoryProvider.get(), formatHelperProvider.get(), accountRepositoryProvider.get(), rewardsHelperProvider.get(), rewardsRepositoryProvider.get());
  }

  /**
   * The private constructor forces construction through this static method, which only stores the
   * providers and calls get() on none of them.
   */
  public static PromotionViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<PromoRepository> promoRepositoryProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<RewardsHelper> rewardsHelperProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider) {
    return new PromotionViewModel_Factory(toolsProvider, costEstimateRepositoryProvider, promoRepositoryProvider, formatHelperProvider, accountRepositoryProvider, rewardsHelperProvider, rewardsRepositoryProvider);
  }

  /**
   * Direct construction path for already-resolved dependencies. get() uses it, and it can be
   * called without any providers.
   */
  public static PromotionViewModel newInstance(BaseViewModelTools tools,
      CostEstimateRepository costEstimateRepository, PromoRepository promoRepository,
      FormatHelper formatHelper, AccountRepository accountRepository, RewardsHelper rewardsHelper,
      RewardsRepository rewardsRepository) {
    return new PromotionViewModel(tools, costEstimateRepository, promoRepository, formatHelper, accountRepository, rewardsHelper, rewardsRepository);
  }
}
