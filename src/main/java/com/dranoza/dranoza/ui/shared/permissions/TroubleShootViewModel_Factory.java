/*
 * Builds TroubleShootViewModel instances from a tools provider and a driver repository provider.
 * create captures both providers. Each get call fetches one value from each and passes them to
 * newInstance, which runs the constructor, so every get returns a new view model.
 */
package com.dranoza.dranoza.ui.shared.permissions;

import com.dranoza.dranoza.api.repositories.DriverRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class TroubleShootViewModel_Factory implements Provider<TroubleShootViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private TroubleShootViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public TroubleShootViewModel get() {
    // The argument order must match the constructor: tools first, then driver repository.
    return newInstance(toolsProvider.get(), driverRepositoryProvider.get());
  }

  public static TroubleShootViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<DriverRepository> driverRepositoryProvider) {
    return new TroubleShootViewModel_Factory(toolsProvider, driverRepositoryProvider);
  }

  public static TroubleShootViewModel newInstance(BaseViewModelTools tools,
      DriverRepository driverRepository) {
    return new TroubleShootViewModel(tools, driverRepository);
  }
}
