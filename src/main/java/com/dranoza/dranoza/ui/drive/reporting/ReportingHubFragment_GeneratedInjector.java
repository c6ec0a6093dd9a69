/*
 * Declares the one method a Hilt component implements to inject dependencies into a
 * ReportingHubFragment.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public interface ReportingHubFragment_GeneratedInjector {
  void injectReportingHubFragment(ReportingHubFragment reportingHubFragment);
}
