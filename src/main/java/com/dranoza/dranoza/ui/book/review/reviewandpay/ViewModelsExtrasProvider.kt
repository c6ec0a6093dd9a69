/*
 * Produces the CreationExtras used when a view model is created, preferring a caller-supplied
 * producer and otherwise falling back to the owner held in ownerDelegate.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras>{
    override fun invoke(): CreationExtras {
        // The fallback also runs when the producer returns null, and only then is the lazy owner
        // resolved. Its default extras are used if it has a default factory; otherwise the result
        // is CreationExtras.Empty.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
