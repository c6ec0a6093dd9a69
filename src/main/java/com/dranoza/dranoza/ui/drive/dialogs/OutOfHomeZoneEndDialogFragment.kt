/*
 * Builds a non-cancelable alert with the out-of-zone error texts, whose two buttons run inherited
 * base-class actions: OK clears the drive fragment's action state and the other button calls
 * support.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R

class OutOfHomeZoneEndDialogFragment : BaseDriveErrorDialogFragment(true) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Turning off cancel means back presses and outside taps do not close the dialog, so it
        // only closes through one of its two buttons.
        isCancelable = false

        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.out_of_zone_error_title)
            .setMessage(R.string.out_of_zone_error_message)
            .setPositiveButton(R.string.ride_error_ok) { dialog, which -> run { clearDriveFragmentActionState() } }
            .setNegativeButton(R.string.ride_error_call_support) { dialog, which -> run { callSupport() } }

        return builder.create()
    }
}
