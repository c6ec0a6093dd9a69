/*
 * Passes each HoldTimeCategoriesResult straight to handleHoldTimeCategoriesResult on the view
 * model when invoked as a callback.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesResult

class HoldTimeCategoriesResultHandler(
    private val receiver: DriveFragmentViewModel
) : (HoldTimeCategoriesResult) -> Unit {
    override fun invoke(result: HoldTimeCategoriesResult) {
        receiver.handleHoldTimeCategoriesResult(result)
    }
}
