/*
 * Callbacks a drive error dialog's host implements: dialling, dismissal tracking and notice, and
 * locking.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import com.dranoza.dranoza.tracking.EventAttribute

interface DriveErrorDialogListener {

    fun startDialer()

    fun trackOnDialogDismiss(trackingAttribute: EventAttribute)

    fun notifyDialogDismissed()

    fun startLockSequence()
}
