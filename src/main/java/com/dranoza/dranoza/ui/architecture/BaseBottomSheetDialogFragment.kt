/*
 * Base for bottom-sheet dialogs built on view binding: onCreateView returns the root of the
 * binding each subclass supplies, which must be ready when the view is created.
 */
package com.dranoza.dranoza.ui.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    abstract val binding: ViewBinding

}
