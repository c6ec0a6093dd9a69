/*
 * Builds VehicleModelsViewModel instances from two providers: one for the shared view model tools
 * and one for the vehicle types and models repository. create captures the providers; get resolves
 * both and delegates to newInstance, which calls the constructor directly.
 */
package com.dranoza.dranoza.ui.book.filter;

import com.dranoza.dranoza.api.repositories.VehicleTypesAndModelsRepository;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class VehicleModelsViewModel_Factory implements Provider<VehicleModelsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<VehicleTypesAndModelsRepository> vehicleTypesAndModelsRepositoryProvider;

  private VehicleModelsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<VehicleTypesAndModelsRepository> vehicleTypesAndModelsRepositoryProvider) {
    this.toolsProvider = toolsProvider;
    this.vehicleTypesAndModelsRepositoryProvider = vehicleTypesAndModelsRepositoryProvider;
  }

  @Override
  public VehicleModelsViewModel get() {
    // Both providers are queried on every call, so each call yields a new view model built from
    // whatever values the providers return at that moment.
    return newInstance(toolsProvider.get(), vehicleTypesAndModelsRepositoryProvider.get());
  }

  public static VehicleModelsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<VehicleTypesAndModelsRepository> vehicleTypesAndModelsRepositoryProvider) {
    return new VehicleModelsViewModel_Factory(toolsProvider, vehicleTypesAndModelsRepositoryProvider);
  }

  public static VehicleModelsViewModel newInstance(BaseViewModelTools tools,
      VehicleTypesAndModelsRepository vehicleTypesAndModelsRepository) {
    return new VehicleModelsViewModel(tools, vehicleTypesAndModelsRepository);
  }
}
