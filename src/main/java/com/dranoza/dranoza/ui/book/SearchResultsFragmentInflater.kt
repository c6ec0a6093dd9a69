/*
 * Stateless singleton function that builds a FragmentSearchBinding from a LayoutInflater through
 * the binding's one-argument inflate, with no parent view.
 */
package com.dranoza.dranoza.ui.book

import android.view.LayoutInflater
import com.dranoza.dranoza.databinding.FragmentSearchBinding

internal object SearchResultsFragmentInflater : Function1<LayoutInflater, FragmentSearchBinding>
    {
  public override fun invoke(inflater: LayoutInflater): FragmentSearchBinding =
      FragmentSearchBinding.inflate(inflater)
}
