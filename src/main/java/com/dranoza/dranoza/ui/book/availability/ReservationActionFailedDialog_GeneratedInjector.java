/*
 * Declares the method a Dagger component implements to inject a ReservationActionFailedDialog.
 */
package com.dranoza.dranoza.ui.book.availability;

public interface ReservationActionFailedDialog_GeneratedInjector {
  void injectReservationActionFailedDialog(ReservationActionFailedDialog reservationActionFailedDialog);
}
