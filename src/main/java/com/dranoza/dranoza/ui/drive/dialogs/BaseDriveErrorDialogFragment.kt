/*
 * Base for drive error dialogs whose actions cast the parent fragment to DriveErrorDialogListener
 * and forward to it, doing nothing when the parent is not one. The dismissal notice is sent before
 * the dialer or the lock sequence starts, and the tracking overload of callSupport records its
 * event before either step.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.tracking.EventAttribute

abstract class BaseDriveErrorDialogFragment(private val unmask: Boolean) : DialogFragment() {

    private fun trackEvent(trackingAttribute: EventAttribute) {
        (parentFragment as? DriveErrorDialogListener)?.trackOnDialogDismiss(trackingAttribute)
    }

    fun callSupport(trackingAttribute: EventAttribute) {
        trackEvent(trackingAttribute)
        callSupport()
    }

    fun callSupport() {
        clearDriveFragmentActionState()
        (parentFragment as? DriveErrorDialogListener)?.startDialer()
    }

    fun startLockSequence() {
        (parentFragment as? DriveErrorDialogListener)?.apply {
            notifyDialogDismissed()
            startLockSequence()
        }
    }

    fun clearDriveFragmentActionState() {
        (parentFragment as? DriveErrorDialogListener)?.notifyDialogDismissed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The constructor flag decides this, and the safe calls skip unmasking if the dialog or
        // its window is null at this point.
        if (unmask) {
            dialog?.window?.decorView?.unmask()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
