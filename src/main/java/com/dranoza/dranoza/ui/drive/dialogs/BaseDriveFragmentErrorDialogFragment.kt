package com.dranoza.dranoza.ui.drive.dialogs

import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.drive.DriveFragment

/**
 * Base class to encompass all actions that can be performed in a dialog
 * hosted in the [DriveFragment]
 */
abstract class BaseDriveFragmentErrorDialogFragment : DialogFragment() {

    /**
     * The cast throws ClassCastException unless this dialog was shown as a child of DriveFragment.
     * Every action in this class relies on that.
     */
    fun clearDriveFragmentActionState() {
        (parentFragment as DriveFragment).notifyDialogDismissed()
    }

    fun initiateEndRide() {
        (parentFragment as DriveFragment).apply {
            // Clears the dialog action state before the end-ride flow starts.
            notifyDialogDismissed()
            onFloatingEndTripRequested()
        }
    }

    fun startLockSequence() {
        (parentFragment as DriveFragment).apply {
            notifyDialogDismissed()
            startLockSequence()
        }
    }

    /**
     * Places a call to support with event tracking
     */
    fun callSupport(trackingAttribute: EventAttribute) {
        // The event is recorded before the dialer is opened.
        trackEvent(trackingAttribute)
        callSupport()
    }

    /**
     * Places a call to support only without event tracking
     */
    fun callSupport() {
        clearDriveFragmentActionState()
        (parentFragment as DriveFragment).startDialer()
    }

    private fun trackEvent(attribute: EventAttribute) {
        (parentFragment as DriveFragment).trackOnDialogDismiss(attribute)
    }
}
