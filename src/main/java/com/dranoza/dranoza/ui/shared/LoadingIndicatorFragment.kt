/*
 * Base fragment that wraps each subclass's content inside a shared progress-bar layout and
 * switches between the spinner and that content. onCreateView inflates the wrapper, asks
 * createContentView for the content and makes it the holder's only child. onDestroyView clears the
 * binding, and the show and hide calls use null-safe access, so calls made while no view exists do
 * nothing.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper

import com.dranoza.dranoza.databinding.FragmentProgressBarBinding
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show

abstract class LoadingIndicatorFragment<T> : BaseFragment<T>(), LoadingIndicatorPresenter {
    private var _binding: FragmentProgressBarBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    @CallSuper
    override fun showLoadingIndicator() {
        _binding?.progressBar?.show()
        _binding?.contentHolder?.gone()
    }

    @CallSuper
    override fun hideLoadingIndicator() {
        _binding?.progressBar?.gone()
        _binding?.contentHolder?.show()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgressBarBinding.inflate(inflater, container, false)
        binding.contentHolder.run {
            val view = createContentView(inflater, this)
            // Clears any children the wrapper layout declares so the subclass view is the holder's
            // only child.
            removeAllViews()
            addView(view)
        }
        return binding.root
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Receives the holder as container but must not attach the view, since onCreateView adds it
     * afterwards.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup): View
}
