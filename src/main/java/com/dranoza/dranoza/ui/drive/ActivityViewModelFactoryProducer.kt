/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * when the fragment is detached.
 */
package com.dranoza.dranoza.ui.drive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
