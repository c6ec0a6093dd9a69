/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the owner's default factory when
 * the lazily resolved owner offers one, and otherwise the fragment's own default factory.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProvider(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory>{
    /**
     * Reading ownerDelegate.value here resolves the lazy owner on the first call.
     */
    override fun invoke() =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
