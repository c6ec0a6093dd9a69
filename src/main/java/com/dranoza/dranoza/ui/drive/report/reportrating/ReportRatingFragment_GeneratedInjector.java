/*
 * Declares the hook through which Hilt injects a ReportRatingFragment's fields.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating;

public interface ReportRatingFragment_GeneratedInjector {
  void injectReportRatingFragment(ReportRatingFragment reportRatingFragment);
}
