/*
 * Exposes the generated binding's inflate call as a singleton function value.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import android.view.LayoutInflater
import com.dranoza.dranoza.databinding.FragmentReviewAndPayBinding

internal object ReviewAndPayFragmentBinding :
    Function1<LayoutInflater, FragmentReviewAndPayBinding> {
    override fun invoke(inflater: LayoutInflater): FragmentReviewAndPayBinding {
        // Inflates with no parent, so no container layout params apply.
        return FragmentReviewAndPayBinding.inflate(inflater)
    }
}
