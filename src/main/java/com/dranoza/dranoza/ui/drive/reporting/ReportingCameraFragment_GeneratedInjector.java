/*
 * Declares the one method a Hilt component implements to inject dependencies into a
 * ReportingCameraFragment.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public interface ReportingCameraFragment_GeneratedInjector {
  void injectReportingCameraFragment(
      ReportingCameraFragment reportingCameraFragment);
}
