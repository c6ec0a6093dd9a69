/*
 * Declares the one method a Hilt component implements to inject a ReportingCategoriesFragment.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public interface ReportingCategoriesFragment_GeneratedInjector {
  void injectReportingCategoriesFragment(
      ReportingCategoriesFragment reportingCategoriesFragment);
}
