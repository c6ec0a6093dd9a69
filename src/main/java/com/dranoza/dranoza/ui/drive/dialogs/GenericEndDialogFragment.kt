/*
 * Builds a non-cancelable alert with the generic end title and message. OK clears the drive
 * fragment's action state. The negative button calls support, tagged with the zipcard-error
 * tracking attribute.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute

class GenericEndDialogFragment : BaseDriveErrorDialogFragment(true) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back press or an outside tap cannot dismiss it, so the user must pick one of the two
        // buttons.
        isCancelable = false
        return AlertDialog.Builder(activity)
            .setTitle(R.string.generic_end_title)
            .setMessage(R.string.generic_end_message)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                clearDriveFragmentActionState()
            }
            .setNegativeButton(R.string.ride_error_call_support) { _, _ ->
                callSupport(EventAttribute.Attribute.CALL_DRANOZA_USE_ZIPCARD_ERROR)
            }
            .create()
    }
}
