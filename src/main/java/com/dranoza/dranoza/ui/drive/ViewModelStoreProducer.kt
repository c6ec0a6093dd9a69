/*
 * Returns the store of a lazily supplied owner, which is resolved on first read here if not
 * already.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
