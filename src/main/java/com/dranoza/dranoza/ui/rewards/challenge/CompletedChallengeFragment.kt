/*
 * Builds a Compose screen for a finished challenge and routes its button taps and system back
 * through the view model into navigation. Taps and back presses call the view model, which fires
 * actions that the fragment observes in onViewCreated. Close simply pops the back stack, while
 * book first posts an empty result under COMPLETED_CHALLENGE_KEY and then pops. The challenge from
 * the navigation arguments reaches the view model only after those observers are attached.
 */
package com.dranoza.dranoza.ui.rewards.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * The result bundle sent under this key is empty, so only its arrival carries meaning to the
 * listener.
 */
const val COMPLETED_CHALLENGE_KEY = "COMPLETED_CHALLENGE_KEY"

/**
 * Celebrates a completed challenge. Opened from the rewards home (with a book button whose result
 * sends the home screen to search) or from search (a single close button).
 */
@AndroidEntryPoint
class CompletedChallengeFragment : Hilt_CompletedChallengeFragment<CompletedChallengeViewModel>() {
    override val viewModel: CompletedChallengeViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    /**
     * Supplies both the challenge to show and whether the done button appears.
     */
    private val args: CompletedChallengeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back goes through onClose instead of the default pop, so system back and the close
        // button share one path; tying the callback to viewLifecycleOwner removes it when the view
        // is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onClose()
        }
        return ComposeView(inflater.context).apply {
            setContent {
                // showDoneButton follows isFromRewardsHome, and the done tap is wired to onBook,
                // which is the only path that sends the result.
                CompletedChallengeScreen(
                    showDoneButton = args.isFromRewardsHome,
                    viewState = viewModel.viewState.collectAsState(),
                    onClose = viewModel::onClose,
                    onDone = viewModel::onBook
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelActions(viewModel)
        observe(viewModel.closeAction) { findNavController().navigateUp() }
        observe(viewModel.bookAction) {
            // The result is set before navigating up, so it is already waiting when the previous
            // screen resumes.
            setFragmentResult(COMPLETED_CHALLENGE_KEY, bundleOf())
            findNavController().navigateUp()
        }
        // viewState stays null until this call, so the screen must handle a null state on its
        // first composition.
        viewModel.initialize(args.challengeDetail)
    }
}
