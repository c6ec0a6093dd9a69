/*
 * Routes a single-argument call to one of the fragment's static lambda$N helpers, passing the
 * fragment and the argument cast to the type that helper takes. The classId fixed at construction
 * chooses the helper, so whoever builds an instance must pair each id with an argument of the
 * matching type. The helper's return value is passed back unchanged as Any?.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

// One shared function object for several fragment lambdas; classId selects which one runs.
class ReviewAndPayFragmentOneArgumentDispatcher(
    val fragment: ReviewAndPayFragment,
    val classId: Int
) : Function1<Any?, Any?>  {
    /**
     * A wrong argument type for the chosen id fails at its cast with ClassCastException. A null
     * arg fails as well, since every target type here is non-null.
     */
    override fun invoke(arg: Any?): Any? {
        // Ids 0 to 16 map one to one onto lambda$0 to lambda$16. Id 17 and any other value,
        // negative ones included, fall through to lambda$17 with a Unit argument.
        return when (classId) {
            // Id 0 is the only one that takes an Int.
            0 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$0`(fragment, arg as kotlin.Int)
            // Id 1 takes an android.text.Editable.
            1 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$1`(fragment, arg as android.text.Editable)
            // Ids 2 and 11 to 17 take Unit, so the caller passes the Unit object itself.
            2 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$2`(fragment, arg as kotlin.Unit)
            // Id 3 receives the OnBackPressedCallback that is being invoked.
            3 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$3`(fragment, arg as androidx.activity.OnBackPressedCallback)
            // Ids 4 to 9 each take a View.
            4 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$4`(fragment, arg as android.view.View)
            5 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$5`(fragment, arg as android.view.View)
            6 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$6`(fragment, arg as android.view.View)
            7 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$7`(fragment, arg as android.view.View)
            8 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$8`(fragment, arg as android.view.View)
            9 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$9`(fragment, arg as android.view.View)
            // Id 10 takes the data for the total price modifier bottom sheet.
            10 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$10`(fragment, arg as com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData)
            11 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$11`(fragment, arg as kotlin.Unit)
            12 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$12`(fragment, arg as kotlin.Unit)
            13 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$13`(fragment, arg as kotlin.Unit)
            14 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$14`(fragment, arg as kotlin.Unit)
            15 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$15`(fragment, arg as kotlin.Unit)
            16 -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$16`(fragment, arg as kotlin.Unit)
            else -> com.dranoza.dranoza.ui.book.review.reviewandpay.ReviewAndPayFragment.`lambda$17`(fragment, arg as kotlin.Unit)
        }
    }
}
