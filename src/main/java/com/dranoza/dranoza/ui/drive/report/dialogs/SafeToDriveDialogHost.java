/*
 * Contract a host implements to receive the safe-to-drive dialog's positive and negative answers.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs;

public interface SafeToDriveDialogHost {
  void onSafeToDrivePositiveClicked();
  void onSafeToDriveNegativeClicked();
}
