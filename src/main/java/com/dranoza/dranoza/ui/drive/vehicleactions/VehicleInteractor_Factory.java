/*
 * Supplies VehicleInteractor objects through Dagger by holding ten providers, one for each
 * constructor argument: LogHelper, BleHelper, Tracker and seven interactors (start floating, honk,
 * lock, unlock, sync, end, connect). create wraps the providers, get draws one value from each and
 * hands them to newInstance, and newInstance calls the constructor. The providers are read only
 * when get runs, so building this factory creates none of the interactors.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.tracking.Tracker;

import dagger.internal.Provider;

public final class VehicleInteractor_Factory implements Provider<VehicleInteractor> {
  private final Provider<LogHelper> logHelperProvider;

  private final Provider<BleHelper> bleHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<StartFloatingInteractor> startFloatingInteractorProvider;

  private final Provider<HonkInteractor> honkInteractorProvider;

  private final Provider<LockInteractor> lockInteractorProvider;

  private final Provider<UnlockInteractor> unlockInteractorProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<EndInteractor> endInteractorProvider;

  private final Provider<ConnectInteractor> connectInteractorProvider;

  /**
   * Stores each provider unchanged with no null checks, so a null provider shows up only as a
   * NullPointerException on the first get call.
   */
  private VehicleInteractor_Factory(Provider<LogHelper> logHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<Tracker> trackerProvider,
      Provider<StartFloatingInteractor> startFloatingInteractorProvider,
      Provider<HonkInteractor> honkInteractorProvider,
      Provider<LockInteractor> lockInteractorProvider,
      Provider<UnlockInteractor> unlockInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<EndInteractor> endInteractorProvider,
      Provider<ConnectInteractor> connectInteractorProvider) {
    this.logHelperProvider = logHelperProvider;
    this.bleHelperProvider = bleHelperProvider;
    this.trackerProvider = trackerProvider;
    this.startFloatingInteractorProvider = startFloatingInteractorProvider;
    this.honkInteractorProvider = honkInteractorProvider;
    this.lockInteractorProvider = lockInteractorProvider;
    this.unlockInteractorProvider = unlockInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.endInteractorProvider = endInteractorProvider;
    this.connectInteractorProvider = connectInteractorProvider;
  }

  @Override
  public VehicleInteractor get() {
    // The ten provider reads happen in argument order, left to right as Java evaluates arguments,
    // so building one interactor finishes before the next is asked for. If any provider throws, no
    // VehicleInteractor is made.
    return newInstance(logHelperProvider.get(), bleHelperProvider.get(), trackerProvider.get(), startFloatingInteractorProvider.get(), honkInteractorProvider.get(), lockInteractorProvider.get(), unlockInteractorProvider.get(), syncInteractorProvider.get(), endInteractorProvider.get(), connectInteractorProvider.get());
  }

  /**
   * The only way to get a factory instance, since the constructor is private. Each call wraps the
   * given providers in a new factory object.
   */
  public static VehicleInteractor_Factory create(Provider<LogHelper> logHelperProvider,
      Provider<BleHelper> bleHelperProvider, Provider<Tracker> trackerProvider,
      Provider<StartFloatingInteractor> startFloatingInteractorProvider,
      Provider<HonkInteractor> honkInteractorProvider,
      Provider<LockInteractor> lockInteractorProvider,
      Provider<UnlockInteractor> unlockInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<EndInteractor> endInteractorProvider,
      Provider<ConnectInteractor> connectInteractorProvider) {
    return new VehicleInteractor_Factory(logHelperProvider, bleHelperProvider, trackerProvider, startFloatingInteractorProvider, honkInteractorProvider, lockInteractorProvider, unlockInteractorProvider, syncInteractorProvider, endInteractorProvider, connectInteractorProvider);
  }

  /**
   * Takes the ten dependencies directly, so a VehicleInteractor can be built without providers.
   * The parameter order must match the constructor's.
   */
  public static VehicleInteractor newInstance(LogHelper logHelper, BleHelper bleHelper,
      Tracker tracker, StartFloatingInteractor startFloatingInteractor,
      HonkInteractor honkInteractor, LockInteractor lockInteractor,
      UnlockInteractor unlockInteractor, SyncInteractor syncInteractor,
      EndInteractor endInteractor, ConnectInteractor connectInteractor) {
    return new VehicleInteractor(logHelper, bleHelper, tracker, startFloatingInteractor, honkInteractor, lockInteractor, unlockInteractor, syncInteractor, endInteractor, connectInteractor);
  }
}
