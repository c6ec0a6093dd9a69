/*
 * Builds a non-cancelable alert with the flex end title and floating end message. OK clears the
 * drive fragment's action state. The negative button calls support, tagged with the floating-error
 * tracking attribute.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute

class GenericFloatingEndDialogFragment : BaseDriveErrorDialogFragment(true) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can be closed only through a button, so one of the two handlers always runs.
        isCancelable = false
        return AlertDialog.Builder(activity)
            .setTitle(R.string.generic_end_title_flex)
            .setMessage(R.string.generic_floating_end_message)
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                clearDriveFragmentActionState()
            }
            .setNegativeButton(R.string.ride_error_call_support) { _, _ ->
                callSupport(EventAttribute.Attribute.CALL_DRANOZA_FLOATING_ERROR)
            }
            .create()
    }
}
