/*
 * Callback a host implements to learn that the call button was clicked.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs;

public interface ConfirmCallDialogHost {
    void onCallButtonClicked();
}
