package com.dranoza.dranoza.ui.drive.report;

/**
 * Hilt's component implements this to set the activity's injected fields.
 */
public interface VehicleReportActivity_GeneratedInjector {
  void injectVehicleReportActivity(VehicleReportActivity vehicleReportActivity);
}
