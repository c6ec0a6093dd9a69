/*
 * Declares the one injection method a component exposes for CheckListEndTripFragment.
 */
package com.dranoza.dranoza.ui.drive.end_trip;

public interface CheckListEndTripFragment_GeneratedInjector {
  void injectCheckListEndTripFragment(CheckListEndTripFragment checkListEndTripFragment);
}
