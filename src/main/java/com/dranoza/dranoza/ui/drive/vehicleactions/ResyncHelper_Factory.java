/*
 * Supplies ResyncHelper objects from three providers: BleRide, ReservationRepository and
 * TimeHelper. create() stores them, and each get() resolves all three and passes them to
 * newInstance(), which calls the constructor.
 */
package com.dranoza.dranoza.ui.drive.vehicleactions;

import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ble.BleRide;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class ResyncHelper_Factory implements Provider<ResyncHelper> {
  private final Provider<BleRide> bleRideProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private ResyncHelper_Factory(Provider<BleRide> bleRideProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    this.bleRideProvider = bleRideProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.timeHelperProvider = timeHelperProvider;
  }

  @Override
  public ResyncHelper get() {
    // The providers are resolved in the order bleRide, reservationRepository, timeHelper. Each
    // call builds a new ResyncHelper, and an exception from any provider stops it before
    // construction.
    return newInstance(bleRideProvider.get(), reservationRepositoryProvider.get(), timeHelperProvider.get());
  }

  public static ResyncHelper_Factory create(Provider<BleRide> bleRideProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<TimeHelper> timeHelperProvider) {
    return new ResyncHelper_Factory(bleRideProvider, reservationRepositoryProvider, timeHelperProvider);
  }

  public static ResyncHelper newInstance(BleRide bleRide,
      ReservationRepository reservationRepository, TimeHelper timeHelper) {
    return new ResyncHelper(bleRide, reservationRepository, timeHelper);
  }
}
