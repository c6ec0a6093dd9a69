/*
 * Yields the host activity's view model store, so view models resolved through it are shared with
 * the activity.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
