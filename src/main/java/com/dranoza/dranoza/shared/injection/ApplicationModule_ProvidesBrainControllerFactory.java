/*
 * Supplies a BrainController that ApplicationModule makes from a BleTracker. get() resolves the
 * tracker through trackerProvider and passes it, with the module, to the static
 * providesBrainController, which null-checks the module's return.
 */
package com.dranoza.dranoza.shared.injection;

import com.dranoza.ble21.BrainController;
import com.dranoza.dranoza.ble2.BleTracker;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidesBrainControllerFactory implements Provider<BrainController> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(), so each BrainController this factory builds receives whatever tracker
   * the provider yields at that moment.
   */
  private final Provider<BleTracker> trackerProvider;

  private ApplicationModule_ProvidesBrainControllerFactory(ApplicationModule module,
      Provider<BleTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public BrainController get() {
    return providesBrainController(module, trackerProvider.get());
  }

  public static ApplicationModule_ProvidesBrainControllerFactory create(ApplicationModule module,
      Provider<BleTracker> trackerProvider) {
    return new ApplicationModule_ProvidesBrainControllerFactory(module, trackerProvider);
  }

  public static BrainController providesBrainController(ApplicationModule instance,
      BleTracker tracker) {
    // A null return fails here.
    return Preconditions.checkNotNullFromProvides(instance.providesBrainController(tracker));
  }
}
