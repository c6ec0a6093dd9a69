/*
 * Returns the same fragment instance it was constructed with, on every call.
 */
package com.dranoza.dranoza.ui.drive

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
