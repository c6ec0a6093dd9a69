/*
 * Host callback that runs when the user confirms leaving without updating.
 */
package com.dranoza.dranoza.ui.book.review.update

interface LeaveWithoutUpdatingDialogHost {
    fun onLeaveWithoutUpdatingClicked()
}
