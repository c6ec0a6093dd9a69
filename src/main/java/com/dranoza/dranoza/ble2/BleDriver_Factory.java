/*
 * Supplies BleDriver objects to Dagger. create captures eight providers, and each get call pulls
 * one value from every provider and hands them, in a fixed order, to newInstance, which calls the
 * BleDriver constructor. No driver is cached here, so whether repeated get calls return the same
 * object depends on any scoping wrapped around this factory, not on this class. The static
 * newInstance lets callers build a driver from ready values without any providers.
 */
package com.dranoza.dranoza.ble2;

import android.content.Context;

import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.dev.ble.BleHistoryRepository;

import dagger.internal.Provider;

public final class BleDriver_Factory implements Provider<BleDriver> {
  /**
   * Every provider field is read only inside get, never in the constructor, so each dependency is
   * resolved when a BleDriver is requested and again on each later request.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<BleHistoryRepository> bleHistoryProvider;

  private final Provider<SavedReservationHelper> savedReservationHelperProvider;

  private final Provider<RxBleClientFactory> rxBleClientFactoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<BleTracker> bleTrackerProvider;

  /**
   * Private, so instances come only from create; it stores the providers without calling any of
   * them.
   */
  private BleDriver_Factory(Provider<Context> contextProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RxBleClientFactory> rxBleClientFactoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<BleTracker> bleTrackerProvider) {
    this.contextProvider = contextProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.bleHistoryProvider = bleHistoryProvider;
    this.savedReservationHelperProvider = savedReservationHelperProvider;
    this.rxBleClientFactoryProvider = rxBleClientFactoryProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.bleTrackerProvider = bleTrackerProvider;
  }

  public static BleDriver_Factory create(Provider<Context> contextProvider,
      Provider<FeatureSwitch> featureSwitchProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<BleHistoryRepository> bleHistoryProvider,
      Provider<SavedReservationHelper> savedReservationHelperProvider,
      Provider<RxBleClientFactory> rxBleClientFactoryProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<BleTracker> bleTrackerProvider) {
    return new BleDriver_Factory(contextProvider, featureSwitchProvider, registrationCredentialsHelperProvider, bleHistoryProvider, savedReservationHelperProvider, rxBleClientFactoryProvider, timeHelperProvider, bleTrackerProvider);
  }

  /**
   * Argument order must match the BleDriver constructor, which receives these values by position.
   * The parameters savedReservationHelperProvider and timeHelperProvider carry plain helper
   * objects despite their names.
   */
  public static BleDriver newInstance(Context context, FeatureSwitch featureSwitch,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      BleHistoryRepository bleHistoryRepository,
      SavedReservationHelper savedReservationHelperProvider,
      RxBleClientFactory rxBleClientFactory, TimeHelper timeHelperProvider, BleTracker bleTracker) {
    return new BleDriver(context, featureSwitch, registrationCredentialsHelper, bleHistoryRepository, savedReservationHelperProvider, rxBleClientFactory, timeHelperProvider, bleTracker);
  }

  @Override
  public BleDriver get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not called and no BleDriver is built.
    return newInstance(contextProvider.get(), featureSwitchProvider.get(), registrationCredentialsHelperProvider.get(), bleHistoryProvider.get(), savedReservationHelperProvider.get(), rxBleClientFactoryProvider.get(), timeHelperProvider.get(), bleTrackerProvider.get());
  }
}
