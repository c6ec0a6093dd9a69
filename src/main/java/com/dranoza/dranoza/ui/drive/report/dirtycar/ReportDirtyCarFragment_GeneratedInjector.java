/*
 * Declares the single method a component calls to inject dependencies into a
 * ReportDirtyCarFragment.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

public interface ReportDirtyCarFragment_GeneratedInjector {
  void injectReportDirtyCarFragment(ReportDirtyCarFragment reportDirtyCarFragment);
}
