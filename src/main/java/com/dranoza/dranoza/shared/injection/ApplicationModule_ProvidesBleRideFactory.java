/*
 * Assembles a BleRide from a BrainController, a SavedReservationHelper, a
 * RegistrationCredentialsHelper and a BleHistoryRepository. create() stores a provider for each of
 * these next to the module. get() resolves all four and passes them to the static providesBleRide,
 * which calls ApplicationModule.providesBleRide and null-checks the result. The static method also
 * lets a caller that already holds the four objects build a BleRide without a factory.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.ble21.BrainController;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesBleRideFactory implements Provider<BleRide> {
  private final ApplicationModule module;

  /**
   * Resolved first in get(), so the brain controller is obtained before any of the other three
   * dependencies.
   */
  private final Provider<BrainController> brainControllerProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<RegistrationCredentialsHelper> credentialsHelperProvider;

  private final Provider<BleHistoryRepository> bleHistoryRepositoryProvider;

  private ApplicationModule_ProvidesBleRideFactory(ApplicationModule module,
      Provider<BrainController> brainControllerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RegistrationCredentialsHelper> credentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider) {
    this.module = module;
    this.brainControllerProvider = brainControllerProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.credentialsHelperProvider = credentialsHelperProvider;
    this.bleHistoryRepositoryProvider = bleHistoryRepositoryProvider;
  }

  @Override
  public BleRide get() {
    // Java evaluates these arguments left to right, so the providers run in the order brain
    // controller, saved reservation, credentials, history; if one throws, the later ones are not
    // resolved and the module is never called.
    return providesBleRide(module, brainControllerProvider.get(), savedReservationHelperProvider.get(), credentialsHelperProvider.get(), bleHistoryRepositoryProvider.get());
  }

  public static ApplicationModule_ProvidesBleRideFactory create(ApplicationModule module,
      Provider<BrainController> brainControllerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RegistrationCredentialsHelper> credentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryRepositoryProvider) {
    return new ApplicationModule_ProvidesBleRideFactory(module, brainControllerProvider, savedReservationHelperProvider, credentialsHelperProvider, bleHistoryRepositoryProvider);
  }

  public static BleRide providesBleRide(ApplicationModule instance,
      BrainController brainController, SavedReservationHelper savedReservationHelper,
      RegistrationCredentialsHelper credentialsHelper, BleHistoryRepository bleHistoryRepository) {
    // The four values reach the module in the same order they were resolved; a null BleRide from
    // the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.providesBleRide(brainController, savedReservationHelper, credentialsHelper, bleHistoryRepository));
  }
}
