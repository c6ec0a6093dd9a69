/*
 * Declares the single hook through which a component injects a ReportDamagedCarFragment.
 */
package com.dranoza.dranoza.ui.drive.report.damagedcar;

public interface ReportDamagedCarFragment_GeneratedInjector {
  void injectReportDamagedCarFragment(ReportDamagedCarFragment reportDamagedCarFragment);
}
