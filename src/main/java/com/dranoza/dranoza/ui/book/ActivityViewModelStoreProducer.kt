/*
 * Yields the hosting activity's ViewModelStore, so view models stored there outlive the fragment.
 * The call throws if the fragment is detached.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
