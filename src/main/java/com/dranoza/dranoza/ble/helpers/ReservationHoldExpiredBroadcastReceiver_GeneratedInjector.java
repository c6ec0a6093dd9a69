/*
 * Declares the one method a component implements to fill a hold-expiry receiver's injected fields.
 */
package com.dranoza.dranoza.ble.helpers;

public interface ReservationHoldExpiredBroadcastReceiver_GeneratedInjector {
  void injectReservationHoldExpiredBroadcastReceiver(
      ReservationHoldExpiredBroadcastReceiver reservationHoldExpiredBroadcastReceiver);
}
