/*
 * Declares the one method a Hilt component implements to inject a ReportingGalleryFragment.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public interface ReportingGalleryFragment_GeneratedInjector {
  void injectReportingGalleryFragment(ReportingGalleryFragment reportingGalleryFragment);
}
