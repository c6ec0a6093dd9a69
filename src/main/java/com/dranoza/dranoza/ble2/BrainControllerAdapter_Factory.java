/*
 * Supplies BrainControllerAdapter objects to Dagger by combining a BrainController with the saved
 * reservation helper, the registration credentials helper and the BLE history repository. create
 * stores four providers. Each get call resolves all four and passes them to newInstance, which
 * calls the adapter constructor in that same order. No adapter is kept between calls, so any
 * sharing comes from scoping outside this class.
 */
package com.dranoza.dranoza.ble2;

import com.dranoza.ble21.BrainController;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository;

import dagger.internal.Provider;

public final class BrainControllerAdapter_Factory implements Provider<BrainControllerAdapter> {
  private final Provider<BrainController> brainControllerProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<RegistrationCredentialsHelper> credentialsHelperProvider;

  private final Provider<BleHistoryRepository> bleHistoryProvider;

  /**
   * Private, so create is the only way in; the providers are stored, not invoked.
   */
  private BrainControllerAdapter_Factory(Provider<BrainController> brainControllerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RegistrationCredentialsHelper> credentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryProvider) {
    this.brainControllerProvider = brainControllerProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.credentialsHelperProvider = credentialsHelperProvider;
    this.bleHistoryProvider = bleHistoryProvider;
  }

  public static BrainControllerAdapter_Factory create(
      Provider<BrainController> brainControllerProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RegistrationCredentialsHelper> credentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryProvider) {
    return new BrainControllerAdapter_Factory(brainControllerProvider, savedReservationHelperProvider, credentialsHelperProvider, bleHistoryProvider);
  }

  public static BrainControllerAdapter newInstance(BrainController brainController,
      SavedReservationHelper savedReservationHelper,
      RegistrationCredentialsHelper credentialsHelper, BleHistoryRepository bleHistoryRepository) {
    return new BrainControllerAdapter(brainController, savedReservationHelper, credentialsHelper, bleHistoryRepository);
  }

  @Override
  public BrainControllerAdapter get() {
    // Every get resolves all four providers again, starting with the BrainController. A failure
    // there stops the remaining calls before the adapter is built.
    return newInstance(brainControllerProvider.get(), savedReservationHelperProvider.get(), credentialsHelperProvider.get(), bleHistoryProvider.get());
  }
}
