package com.dranoza.dranoza.ui.book.update

/**
 * A host for [LeaveWithoutUpdatingDialog] that will be notified when changes are not saved,
 * allowing the host to handle it as necessary.
 */
interface LeaveWithoutUpdatingDialogHost {
    /**
     * Notifies the host that the user has decided to leave without updating.
     */
    fun onLeaveWithoutUpdatingClicked()
}
