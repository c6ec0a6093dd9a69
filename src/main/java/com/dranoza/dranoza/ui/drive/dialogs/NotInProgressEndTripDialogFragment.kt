/*
 * Shows a non-cancelable alert that carries an end-trip error message passed in through the
 * fragment arguments, and confirming it clears the drive fragment's action state.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R

private const val BUNDLE_ERROR_MESSAGE = "BUNDLE_ERROR_MESSAGE"

class NotInProgressEndTripDialogFragment : BaseDriveErrorDialogFragment(true) {
    companion object {
        fun newInstance(message: String): NotInProgressEndTripDialogFragment {
            val frag = NotInProgressEndTripDialogFragment()
            val args = Bundle()
            // The message goes into the arguments bundle so it survives fragment re-creation,
            // which constructor parameters would not.
            args.putString(BUNDLE_ERROR_MESSAGE, message)
            frag.arguments = args
            return frag
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With back and outside taps disabled, the OK button is the user's only way to close the
        // dialog, so the state clearing runs on every user exit.
        isCancelable = false
        return AlertDialog.Builder(activity)
            .setTitle(R.string.round_trip_end_not_in_progress_title)
            .setMessage(requireArguments().getString(BUNDLE_ERROR_MESSAGE))
            .setPositiveButton(R.string.dialog_ok) { _, _ ->
                clearDriveFragmentActionState()
            }
            .create()
    }
}
