/*
 * Builds a non-cancelable alert for the home-zone round-trip error, where OK clears the drive
 * fragment's action state and the other button calls support, passing an incorrect-location event
 * attribute to the inherited support call.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.dranoza.dranoza.R
import com.dranoza.dranoza.tracking.EventAttribute

class OutOfHomeZoneRoundTripEndDialogFragment : BaseDriveErrorDialogFragment(true) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without this, back or an outside tap would close the dialog without running either
        // button's action.
        isCancelable = false

        // The support button passes an event attribute to callSupport, whereas the plain
        // out-of-zone dialog calls it with no argument.
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.out_of_homezone_round_trip_error_title)
            .setMessage(R.string.out_of_homezone_round_trip_error_message)
            .setPositiveButton(R.string.ride_error_ok) { dialog, which -> run { clearDriveFragmentActionState() } }
            .setNegativeButton(R.string.ride_error_call_support) { dialog, which -> run { callSupport(EventAttribute.Attribute.CALL_DRANOZA_INCORRECT_LOCATION_ERROR) } }

        return builder.create()
    }
}
