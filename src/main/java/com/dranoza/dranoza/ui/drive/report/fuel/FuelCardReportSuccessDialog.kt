/*
 * Shows a thank-you dialog after a fuel card report, with a "got it" affirmative button and a
 * "learn more" dismissive button. Tapping "learn more" is forwarded to whichever parent fragment
 * or activity implements FuelCardReportSuccessDialogHost.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment

class FuelCardReportSuccessDialog : BaseAlertDialogFragment(true) {
    override fun handleAction() {
        super.hideNegativeButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.fuel_card_thanks_report_dialog_title))
        setMessage(getString(R.string.fuel_card_thanks_report_dialog_message))
        setAffirmative(R.string.got_it_thanks_to_report_dialog)
        setDismissive(R.string.learn_more_thanks_to_report_dialog)
    }

    override fun handleNegativeAction() {
        // Since this can be instantiated in Activity or Fragment, we need to check for possible hosts here.
        val callback = if (parentFragment == null) {
            activity as? FuelCardReportSuccessDialogHost
        } else {
            parentFragment as? FuelCardReportSuccessDialogHost
        }

        // A host that doesn't implement the interface yields null from the safe cast, so the tap
        // is then silently ignored.
        callback?.onLearnMoreButtonClicked()
    }

    companion object {
        fun newInstance() = FuelCardReportSuccessDialog()
    }
}
