/*
 * An observer callback that forwards each emitted first-drive navigation data to the fragment,
 * which navigates to the first-drive education screen.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData

internal class ReviewAndPayFragmentFirstDriveEducationObserver(
    private val target: ReviewAndPayFragment
) : Function1<FirstDriveNavigationData, Unit>  {
    override fun invoke(data: FirstDriveNavigationData) {
        target.navigateToFirstDriveEducation(data)
    }
}
