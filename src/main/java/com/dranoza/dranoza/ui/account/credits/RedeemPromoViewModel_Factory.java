/*
 * Builds a RedeemPromoViewModel from a tools provider and a driving-credit repository provider.
 * get() resolves both and passes them to newInstance, which constructs a new view model on every
 * call.
 */
package com.dranoza.dranoza.ui.account.credits;

import com.dranoza.dranoza.api.repositories.DrivingCreditRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RedeemPromoViewModel_Factory implements Provider<RedeemPromoViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DrivingCreditRepository> drivingCreditRepositoryProvider;

  // Only stores the providers; create() is the way in from outside.
  private RedeemPromoViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.drivingCreditRepositoryProvider = drivingCreditRepositoryProvider;
  }

  // Resolves tools first, then the repository, matching the constructor's parameter order.
  @Override
  public RedeemPromoViewModel get() {
    return newInstance(toolsProvider.get(), drivingCreditRepositoryProvider.get());
  }

  public static RedeemPromoViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DrivingCreditRepository> drivingCreditRepositoryProvider) {
    return new RedeemPromoViewModel_Factory(toolsProvider, drivingCreditRepositoryProvider);
  }

  // Builds from already resolved values, skipping the providers.
  public static RedeemPromoViewModel newInstance(BaseViewModelTools tools,
      DrivingCreditRepository drivingCreditRepository) {
    return new RedeemPromoViewModel(tools, drivingCreditRepository);
  }
}
