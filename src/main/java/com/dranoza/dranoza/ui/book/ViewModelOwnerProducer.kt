/*
 * Always returns the fragment passed at construction, unchanged.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
