/*
 * Produces CreationExtras for a view model whose store owner is resolved lazily. It falls back
 * through progressively more generic sources.
 */
package com.dranoza.dranoza.ui.book

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * Order: explicit producer, then the owner's defaults if it implements
   * HasDefaultViewModelProviderFactory, else CreationExtras.Empty. Reaching the second step reads
   * owner.value, which initialises the lazy owner.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
      ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
}
