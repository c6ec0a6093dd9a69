/*
 * Calls the given owner producer on each invoke and returns its result, with no caching of its
 * own.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer<out VM : ViewModelStoreOwner>(
    private val ownerProducer: () -> VM
) : Function0<VM> {
    override fun invoke(): VM = ownerProducer()
}
