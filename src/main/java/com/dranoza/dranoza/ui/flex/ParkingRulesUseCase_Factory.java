/*
 * Creates ParkingRulesUseCase objects from four providers: a floating parking rules repository, a
 * feature switch, a saved reservation helper and a fused location repository. create stores them
 * through the private constructor. get asks each provider for a value and passes the four values
 * to newInstance, which is the only place the use case constructor is called.
 */
package com.dranoza.dranoza.ui.flex;

import com.dranoza.dranoza.api.repositories.FloatingParkingRulesRepository;
import com.dranoza.dranoza.api.repositories.FusedLocationRepository;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import dagger.internal.Provider;

public final class ParkingRulesUseCase_Factory implements Provider<ParkingRulesUseCase> {
  /**
   * The field names drop the Floating and Fused prefixes of their types, but each field still maps
   * one-to-one onto a constructor parameter.
   */
  private final Provider<FloatingParkingRulesRepository> parkingRulesRepositoryProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<FusedLocationRepository> locationRepositoryProvider;

  private ParkingRulesUseCase_Factory(
      Provider<FloatingParkingRulesRepository> parkingRulesRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider) {
    this.parkingRulesRepositoryProvider = parkingRulesRepositoryProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public ParkingRulesUseCase get() {
    // Arguments are passed by position in the constructor's parameter order, and because all four
    // types differ, a mix-up fails to compile rather than wiring the wrong object. Nothing is
    // cached, so each call returns a new use case.
    return newInstance(parkingRulesRepositoryProvider.get(), featureSwitchProvider.get(), savedReservationHelperProvider.get(), locationRepositoryProvider.get());
  }

  public static ParkingRulesUseCase_Factory create(
      Provider<FloatingParkingRulesRepository> parkingRulesRepositoryProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<FusedLocationRepository> locationRepositoryProvider) {
    return new ParkingRulesUseCase_Factory(parkingRulesRepositoryProvider, featureSwitchProvider, savedReservationHelperProvider, locationRepositoryProvider);
  }

  public static ParkingRulesUseCase newInstance(
      FloatingParkingRulesRepository parkingRulesRepository, FeatureSwitch featureSwitch,
      SavedReservationHelper savedReservationHelper, FusedLocationRepository locationRepository) {
    return new ParkingRulesUseCase(parkingRulesRepository, featureSwitch, savedReservationHelper, locationRepository);
  }
}
