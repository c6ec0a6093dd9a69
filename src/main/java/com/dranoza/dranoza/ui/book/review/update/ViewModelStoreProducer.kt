/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * call.
 */
package com.dranoza.dranoza.ui.book.review.update

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer<out VM : ViewModelStoreOwner>(private val ownerLazy: Lazy<VM>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
