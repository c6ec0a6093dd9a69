/*
 * Lets a Hilt component inject the fields of a ReportingRatingFragment.
 */
package com.dranoza.dranoza.ui.drive.reporting;

public interface ReportingRatingFragment_GeneratedInjector {
  void injectReportingRatingFragment(ReportingRatingFragment reportingRatingFragment);
}
