/*
 * A Runnable that runs one of the view model's static helpers on the stored view model, picked by
 * classId. Ids 0 to 3 each have their own helper, any other id runs the fifth, and the helper's
 * result is discarded.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

class ReviewAndPayViewModelRunnableDispatcher(private val model: ReviewAndPayViewModel, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> ReviewAndPayViewModel.`$r8$lambda$IM2bBq1xOwOQEraD61u_OO3_rBw`(model)
            1 -> ReviewAndPayViewModel.`$r8$lambda$eREJGzaGCn84LtNobXmTmd4ZNh8`(model)
            2 -> ReviewAndPayViewModel.`$r8$lambda$x7gtX2ujTyaPvPifVguNhIA8PYU`(model)
            3 -> ReviewAndPayViewModel.`$r8$lambda$iGicorC5hxqoTp4exJFCJr5vuLo`(model)
            else -> ReviewAndPayViewModel.`$r8$lambda$uLrusG3RktCYJkLzqR2Pg5gwn1Q`(model)
        }
    }
}
