/*
 * Calls ownerProducer on every invoke and caches nothing, so each call may yield a different
 * ViewModelStoreOwner.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStoreOwner>{
    override fun invoke() = ownerProducer()
}
