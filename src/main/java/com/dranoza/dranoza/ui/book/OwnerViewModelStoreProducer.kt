/*
 * Resolves the ViewModelStore from a lazily supplied owner. The owner is first created when invoke
 * reads owner.value, not at construction.
 */
package com.dranoza.dranoza.ui.book

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
