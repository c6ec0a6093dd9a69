package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the default [ViewModelProvider.Factory] of the store owner when it implements
 * [HasDefaultViewModelProviderFactory], otherwise the one of the fragment itself.
 */
internal class FragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The fragment's own default factory is the fallback, so a factory is always returned.
        val storeOwner = ownerDelegate.value
        ((storeOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory)
            ?.let { return it }
        return fragment.defaultViewModelProviderFactory
    }
}
