/*
 * Gives the ViewModelStore of the owner in ownerDelegate, resolving that lazy owner the first time
 * it is invoked.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore>{
    override fun invoke() = ownerDelegate.value.viewModelStore
}
