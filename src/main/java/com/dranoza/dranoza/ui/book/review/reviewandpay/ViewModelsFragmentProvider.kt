/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider(private val fragment: Fragment) : Function0<Fragment>{
    override fun invoke() = fragment
}
