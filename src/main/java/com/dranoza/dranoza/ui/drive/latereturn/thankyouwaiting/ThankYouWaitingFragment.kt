/*
 * Shows a Compose screen driven by the view model's state and reports back how it was closed. Once
 * the view exists, the view model is initialized with the navigation argument. A later close event
 * posts a fragment result under THANK_YOU_WAITING_KEY and pops this destination.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.addBackPressedCallback
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThankYouWaitingFragment: Hilt_ThankYouWaitingFragment<ThankYouWaitingViewModel>() {
    override val viewModel: ThankYouWaitingViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    val args: ThankYouWaitingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back presses go to the view model, the same path as the screen's close button.
        addBackPressedCallback {
            viewModel.navigateBack()
        }

        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes the screen each time viewState emits.
                val viewState = viewModel.viewState.collectAsState()

                ThankYouWaitingScreen(
                    state = viewState,
                    onClose = viewModel::navigateBack
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        // Runs after the observers are attached; waitingData is the ThankYouWaitingData passed in
        // through navigation.
        viewModel.initialize(args.waitingData)
    }

    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)
        observe(this, viewModel.closeEvent) { isWaiting -> finishWithResult(isWaiting) }
    }

    private fun finishWithResult(isWaiting: Boolean) {
        // These literals equal the constants below; the listener reads the Boolean under
        // THANK_YOU_WAITING_EXTRA.
        val bundle = bundleOf("THANK_YOU_WAITING_EXTRA" to isWaiting)
        // The result is posted before navigateUp, so it is waiting when the previous screen
        // listens for it.
        parentFragmentManager.setFragmentResult("THANK_YOU_WAITING_KEY", bundle)
        findNavController().navigateUp()
    }
}

const val THANK_YOU_WAITING_EXTRA: String = "THANK_YOU_WAITING_EXTRA"
const val THANK_YOU_WAITING_KEY: String = "THANK_YOU_WAITING_KEY"
