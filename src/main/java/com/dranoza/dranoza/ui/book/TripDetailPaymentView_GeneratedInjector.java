/*
 * Declares a single method that injects dependencies into a TripDetailPaymentView.
 */
package com.dranoza.dranoza.ui.book;

public interface TripDetailPaymentView_GeneratedInjector {
  void injectTripDetailPaymentView(TripDetailPaymentView tripDetailPaymentView);
}
