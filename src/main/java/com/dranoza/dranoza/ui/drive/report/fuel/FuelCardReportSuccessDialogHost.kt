/*
 * Contract a host implements to react to the dialog's learn-more button.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

interface FuelCardReportSuccessDialogHost {
    fun onLearnMoreButtonClicked()
}
