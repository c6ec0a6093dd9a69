/*
 * Produces creation extras for a view model tied to a lazily resolved owner.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer<out VM : ViewModelStoreOwner>(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<VM>
) : Function0<CreationExtras> {
    /**
     * The owner is consulted only when no producer was given, since a producer's result is never
     * null; reading ownerLazy.value resolves it. An owner without default extras support yields
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
