/*
 * Base dialog fragment that displays a subclass-supplied view binding: onCreateView returns
 * binding.root, so the binding must be usable when the view is created.
 */
package com.dranoza.dranoza.ui.architecture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    abstract val binding: ViewBinding
}
