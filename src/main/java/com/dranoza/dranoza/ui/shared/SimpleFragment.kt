package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

/**
 * A page that only shows one static layout, e.g. a step of an education pager.
 */
@AndroidEntryPoint
class SimpleFragment : Hilt_SimpleFragment<Any>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(requireArguments().getInt(ARG_LAYOUT_RESOURCE), container, false)

    companion object {
        private const val ARG_LAYOUT_RESOURCE = "ARG_LAYOUT_RESOURCE"

        /**
         * The layout is kept in the arguments, so a recreated page shows the same layout.
         */
        @JvmStatic
        fun newInstance(@LayoutRes layoutResource: Int): SimpleFragment =
            SimpleFragment().apply { arguments = bundleOf(ARG_LAYOUT_RESOURCE to layoutResource) }
    }
}
