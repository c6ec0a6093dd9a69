/*
 * Returns the hosting activity's default ViewModelProvider.Factory, so view models are built with
 * the activity's factory rather than the fragment's.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ActivityViewModelProviderFactoryProducer(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory =
      fragment.requireActivity().defaultViewModelProviderFactory
}
