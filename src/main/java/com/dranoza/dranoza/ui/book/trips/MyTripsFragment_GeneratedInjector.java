/*
 * Declares the hook a component uses to fill a MyTripsFragment's injected fields.
 */
package com.dranoza.dranoza.ui.book.trips;

public interface MyTripsFragment_GeneratedInjector {
  void injectMyTripsFragment(MyTripsFragment myTripsFragment);
}
