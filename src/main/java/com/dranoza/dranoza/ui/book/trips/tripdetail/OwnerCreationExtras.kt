package com.dranoza.dranoza.ui.book.trips.tripdetail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * [CreationExtras] from [extrasProducer] when it yields any.
 * Otherwise the default extras of the store owner if it implements
 * [HasDefaultViewModelProviderFactory], else [CreationExtras.Empty].
 */
internal class OwnerCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from the producer wins, and the owner is then never resolved.
        extrasProducer?.invoke()?.let {
            return it
        }
        // Reached only when there is no producer or it returned null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
