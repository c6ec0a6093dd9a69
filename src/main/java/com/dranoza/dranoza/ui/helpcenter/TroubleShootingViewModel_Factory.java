/*
 * Supplies TroubleShootingViewModel instances from providers of view model tools, a NetworkHelper
 * and a HelpCenterRepository. create stores the three providers, get resolves them and calls
 * newInstance, and newInstance invokes the constructor with the arguments in the same order.
 */
package com.dranoza.dranoza.ui.helpcenter;

import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.helpers.NetworkHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class TroubleShootingViewModel_Factory implements Provider<TroubleShootingViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<HelpCenterRepository> helpCenterRepositoryProvider;

  private TroubleShootingViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.helpCenterRepositoryProvider = helpCenterRepositoryProvider;
  }

  @Override
  public TroubleShootingViewModel get() {
    // Every call resolves all three providers and builds a new view model, because the factory
    // caches nothing. Resolution stops at the first provider that throws.
    return newInstance(toolsProvider.get(), networkHelperProvider.get(), helpCenterRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain a factory, because the constructor is private.
   */
  public static TroubleShootingViewModel_Factory create(
      Provider<BaseViewModelTools> toolsProvider, Provider<NetworkHelper> networkHelperProvider,
      Provider<HelpCenterRepository> helpCenterRepositoryProvider) {
    return new TroubleShootingViewModel_Factory(toolsProvider, networkHelperProvider, helpCenterRepositoryProvider);
  }

  /**
   * Can be used directly with existing instances, skipping the providers.
   */
  public static TroubleShootingViewModel newInstance(BaseViewModelTools tools,
      NetworkHelper networkHelper, HelpCenterRepository helpCenterRepository) {
    return new TroubleShootingViewModel(tools, networkHelper, helpCenterRepository);
  }
}
