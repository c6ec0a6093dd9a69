/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. It falls back to the
 * fragment's own default factory when the owner offers none.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class OwnerViewModelProviderFactoryProducer(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  /**
   * An owner that does not implement HasDefaultViewModelProviderFactory yields null from the safe
   * cast, so the fragment's factory is used.
   */
  override fun invoke(): ViewModelProvider.Factory =
      (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
          ?: fragment.defaultViewModelProviderFactory
}
