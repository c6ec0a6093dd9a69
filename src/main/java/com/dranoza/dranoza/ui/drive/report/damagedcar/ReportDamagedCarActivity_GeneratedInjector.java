/*
 * Hilt_ReportDamagedCarActivity casts its component to this type to inject a
 * ReportDamagedCarActivity.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

public interface ReportDamagedCarActivity_GeneratedInjector {
  void injectReportDamagedCarActivity(ReportDamagedCarActivity reportDamagedCarActivity);
}
