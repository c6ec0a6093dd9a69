/*
 * Wraps a ViewModelStoreOwner producer and calls it again on each invoke instead of caching the
 * owner.
 */
package com.dranoza.dranoza.ui.drive

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
