/*
 * Calls the given producer and casts its result to ViewModelStoreOwner. A result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
package com.dranoza.dranoza.ui.book

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any?) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
  override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
