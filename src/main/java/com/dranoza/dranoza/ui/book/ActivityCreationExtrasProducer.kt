/*
 * Supplies CreationExtras for a view model. It uses the given producer when one is present,
 * otherwise the hosting activity's default extras.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ActivityCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
  /**
   * requireActivity throws IllegalStateException when the fragment is not attached, so invoke only
   * while it is attached.
   */
  override fun invoke(): CreationExtras = extrasProducer?.invoke()
      ?: fragment.requireActivity().defaultViewModelCreationExtras
}
