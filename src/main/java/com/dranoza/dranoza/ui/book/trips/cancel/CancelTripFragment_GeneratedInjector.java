/*
 * Declares the hook that fills a CancelTripFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.trips.cancel;

public interface CancelTripFragment_GeneratedInjector {
  void injectCancelTripFragment(CancelTripFragment arg0);
}
