/*
 * Contract the activity's component is cast to when injecting a ReportDirtyCarActivity.
 */
package com.dranoza.dranoza.ui.drive.report.dirtycar;

public interface ReportDirtyCarActivity_GeneratedInjector {
  void injectReportDirtyCarActivity(ReportDirtyCarActivity reportDirtyCarActivity);
}
