package com.dranoza.dranoza.ui.drive

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // If the owner is a HasDefaultViewModelProviderFactory, use its default factory,
        // otherwise fall back to the fragment's
        return (owner.value as? HasDefaultViewModelProviderFactory)?.run {
            // Reading owner.value resolves the Lazy owner. The fallback uses the fragment even
            // when the owner is another object.
            this.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory
    }
}
