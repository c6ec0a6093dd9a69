/*
 * Runs one of the view model's no-argument static helpers on the stored view model and returns
 * that helper's result as Any?. The classId given at construction picks the helper. Ids 0 to 5
 * each have their own, and any other id, negative ones included, runs the seventh.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

class ReviewAndPayViewModelActionDispatcher(private val model: ReviewAndPayViewModel, private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> ReviewAndPayViewModel.`$r8$lambda$LsB6i1dYgxneEtbKbHcox1aQOrU`(model)
            1 -> ReviewAndPayViewModel.`$r8$lambda$0zJECbAxGbAwMI3EeHQ6Xd7NqdI`(model)
            2 -> ReviewAndPayViewModel.`$r8$lambda$KApf5vGnyWT1zULjxSERgS_O3G4`(model)
            3 -> ReviewAndPayViewModel.`$r8$lambda$m5PDH7hz_4eoabifFZrqZvm5QgM`(model)
            4 -> ReviewAndPayViewModel.`$r8$lambda$mKkweMgWaMZSUvWA_niHkrufIYU`(model)
            5 -> ReviewAndPayViewModel.`$r8$lambda$QIGbW2BTearNcj9DcQeuG8hXv1M`(model)
            else -> ReviewAndPayViewModel.`$r8$lambda$siLVZZpXzXvap73UJdrW6eQBmVQ`(model)
        }
    }
}
