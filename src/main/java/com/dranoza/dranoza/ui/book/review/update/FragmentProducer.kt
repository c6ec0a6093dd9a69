/*
 * Returns the fragment it was given on every call, as a zero-argument producer.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
