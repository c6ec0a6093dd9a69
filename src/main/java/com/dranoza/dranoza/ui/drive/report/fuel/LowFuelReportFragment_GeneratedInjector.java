/*
 * Declares the single method a component calls to inject dependencies into a
 * LowFuelReportFragment.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public interface LowFuelReportFragment_GeneratedInjector {
  void injectLowFuelReportFragment(LowFuelReportFragment lowFuelReportFragment);
}
