/*
 * Supplies CheckForEstimateAndVehicleAvailabilityUseCase objects to Dagger by holding one Provider
 * for each constructor dependency. create only wraps the four providers and resolves none of them.
 * Each get() call asks every provider for a value and hands the results to newInstance, which
 * calls the constructor. The factory keeps no built instance, so every get() returns a new use
 * case.
 */
package com.dranoza.dranoza.helpers;

import com.dranoza.dranoza.api.repositories.CostEstimateRepository;
import com.dranoza.dranoza.api.repositories.VehicleAvailabilityRepository;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class CheckForEstimateAndVehicleAvailabilityUseCase_Factory implements Provider<CheckForEstimateAndVehicleAvailabilityUseCase> {
  /**
   * Providers are stored instead of their values, so dependencies are resolved only when get()
   * runs, not when the factory is created.
   */
  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<CostEstimateRepository> costEstimateRepositoryProvider;

  private final Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private CheckForEstimateAndVehicleAvailabilityUseCase_Factory(
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.costEstimateRepositoryProvider = costEstimateRepositoryProvider;
    this.vehicleAvailabilityRepositoryProvider = vehicleAvailabilityRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
  }

  @Override
  public CheckForEstimateAndVehicleAvailabilityUseCase get() {
    // Provider results are passed by position: dispatcher factory, cost estimate repository,
    // vehicle availability repository, then feature switch. This order must match newInstance and
    // the use case constructor.
    return newInstance(dispatcherFactoryProvider.get(), costEstimateRepositoryProvider.get(), vehicleAvailabilityRepositoryProvider.get(), featureSwitchProvider.get());
  }

  public static CheckForEstimateAndVehicleAvailabilityUseCase_Factory create(
      Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider,
      Provider<CostEstimateRepository> costEstimateRepositoryProvider,
      Provider<VehicleAvailabilityRepository> vehicleAvailabilityRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider) {
    return new CheckForEstimateAndVehicleAvailabilityUseCase_Factory(dispatcherFactoryProvider, costEstimateRepositoryProvider, vehicleAvailabilityRepositoryProvider, featureSwitchProvider);
  }

  /**
   * Static so callers that already hold all four dependencies can build the use case without going
   * through providers.
   */
  public static CheckForEstimateAndVehicleAvailabilityUseCase newInstance(
      CoroutineDispatcherFactory dispatcherFactory, CostEstimateRepository costEstimateRepository,
      VehicleAvailabilityRepository vehicleAvailabilityRepository, FeatureSwitch featureSwitch) {
    return new CheckForEstimateAndVehicleAvailabilityUseCase(dispatcherFactory, costEstimateRepository, vehicleAvailabilityRepository, featureSwitch);
  }
}
