/*
 * Hosts the Axle error screen as Compose content inside a fragment. Every way out goes through
 * viewModel.onBack, which fires navigateBackAction. The fragment turns that action into a
 * popBackStack on its NavController, so the view model never touches navigation itself.
 */
package com.dranoza.dranoza.ui.axle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shown when connecting an insurance policy through Axle failed. The back arrow, the button and
 * system back all return to the screen before.
 */
@AndroidEntryPoint
class AxleErrorFragment : Hilt_AxleErrorFragment<AxleErrorViewModel>() {
    override val viewModel: AxleErrorViewModel by viewModels()

    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // System back is routed through the view model, like the on-screen back, so navigation
        // happens only in the observer below.
        addBackPressedCallback { viewModel.onBack() }
        return ComposeView(requireContext()).apply {
            setContent {
                AxleErrorScreen(onBack = viewModel::onBack)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelActions(viewModel)
        // Observed from onViewCreated, so a back request pops the back stack only while the view
        // is alive.
        observe(viewModel.navigateBackAction) { findNavController().popBackStack() }
    }
}
