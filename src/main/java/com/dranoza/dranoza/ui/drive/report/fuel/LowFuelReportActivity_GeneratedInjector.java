/*
 * Contract the activity's component is cast to when injecting a LowFuelReportActivity.
 */
package com.dranoza.dranoza.ui.drive.report.fuel;

public interface LowFuelReportActivity_GeneratedInjector {
  void injectLowFuelReportActivity(LowFuelReportActivity lowFuelReportActivity);
}
