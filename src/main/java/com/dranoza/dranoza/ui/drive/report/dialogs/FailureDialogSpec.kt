/*
 * Pairs a title and a message string resource for each failure case, matching the two parameters
 * of ReportFailedDialog.newInstance. Each case is a singleton object.
 */
package com.dranoza.dranoza.ui.drive.report.dialogs

import androidx.annotation.StringRes
import com.dranoza.dranoza.R

internal sealed class FailureDialogSpec(@StringRes val title: Int, @StringRes val message: Int) {

    object NetworkFailureDialogSpec : FailureDialogSpec(
        title = R.string.network_unavailable,
        message = R.string.network_failed_message
    )

    object GeneralFailureDialogSpec : FailureDialogSpec(
        title = R.string.something_went_wrong,
        message = R.string.upload_failed_message
    )
}
