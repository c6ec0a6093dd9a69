/*
 * Supplies ViewModel creation extras from the given producer when one is set, otherwise from the
 * host activity's defaults; requireActivity throws if the fragment is detached.
 */
package com.dranoza.dranoza.ui.drive

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
