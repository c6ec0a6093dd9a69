/*
 * Contract a host implements to react to the accident dialog's call action.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs;

public interface AccidentDialogHost {
    void onCallDranozaClicked();
}
