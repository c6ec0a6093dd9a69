/*
 * Picks the view model factory for a lazily resolved owner, falling back to the fragment's own
 * default factory.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer<out VM : ViewModelStoreOwner>(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<VM>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value resolves the owner on the first call; later calls reuse that same
        // owner.
        val owner = ownerLazy.value
        // An owner that is not a HasDefaultViewModelProviderFactory gives null here, so the elvis
        // below chooses the fragment's factory; for example, a bare ViewModelStoreOwner always
        // falls back.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
