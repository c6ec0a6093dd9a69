/*
 * Runs one of two static view model helpers with the stored flag and view model and returns its
 * result. Id 0 picks the first helper, and any other id picks the second.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

class ReviewAndPayViewModelFlagActionDispatcher(private val flag: Boolean, private val model: ReviewAndPayViewModel, private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> ReviewAndPayViewModel.`$r8$lambda$9k7hvz_IEHI3qhQv59Q6RpCcDdA`(flag, model)
            else -> ReviewAndPayViewModel.`$r8$lambda$94udvIsKILcsZYsjIpedoFY8w7c`(flag, model)
        }
    }
}
