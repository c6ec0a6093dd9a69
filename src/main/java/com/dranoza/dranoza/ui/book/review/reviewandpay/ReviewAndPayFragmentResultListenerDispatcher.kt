/*
 * Routes a two-argument fragment result callback to one of seven static lambda bodies on
 * ReviewAndPayFragment, with the fragment always passed first. Both fields are vals, so each
 * instance keeps one classId for its whole life. Whatever the chosen body returns is handed back
 * unchanged.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

// Fragment result listeners sharing one function object; classId selects which one runs.
class ReviewAndPayFragmentResultListenerDispatcher(
    val fragment: ReviewAndPayFragment,
    val classId: Int
) : Function2<Any?, Any?, Any?>  {
    /**
     * requestKey must be a String and result a non-null Bundle. Otherwise the cast throws before
     * any listener runs.
     */
    override fun invoke(requestKey: Any?, result: Any?): Any? {
        // Ids 0 to 5 map one-to-one to lambda$13_0 through lambda$13_5. Any other value falls to
        // lambda$13_6, so an id of 7 or -1 runs that last body too.
        return when (classId) {
            0 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_0`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            1 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_1`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            2 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_2`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            3 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_3`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            4 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_4`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            5 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_5`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
            else -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13_6`(fragment, requestKey as kotlin.String, result as android.os.Bundle)
        }
    }
}
