/*
 * Contract a host implements to learn that the report-saved dialog's finish was pressed.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs;

public interface ReportSavedDialogHost {
    void onReportSavedFinishClicked();
}
