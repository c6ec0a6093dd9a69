/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there last as long as the
 * activity; throws when the fragment is detached.
 */
package com.dranoza.dranoza.ui.drive

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
