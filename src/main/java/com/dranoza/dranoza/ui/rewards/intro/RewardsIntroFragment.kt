/*
 * Shows the rewards intro as a Compose screen built in onCreateView. Its done action and the
 * system back button both leave through navigateUp, while its go-to-rewards action also asks the
 * activity-wide HomeViewModel to open rewards. Once the view exists, the fragment starts observing
 * this screen's view-model actions and then calls initialise.
 */
package com.dranoza.dranoza.ui.rewards.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsIntroFragment : Hilt_RewardsIntroFragment<RewardsIntroViewModel>() {


    override val viewModel: RewardsIntroViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)

    /**
     * Scoped to the activity, so it lives past this fragment being popped and is shared with the
     * other fragments of that activity.
     */
    private val sharedViewModel by activityViewModels<HomeViewModel>()


    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToRewards() {
        // The screen is popped first, then the request goes to the activity-scoped view-model,
        // which is still alive after the pop.
        findNavController().navigateUp()
        sharedViewModel.openRewards()
    }

    private fun observeLiveData() = observeViewModelActions(viewModel)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Bound to viewLifecycleOwner, so the callback is removed when this view is destroyed;
        // until then back presses run navigateBack instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        // The ComposeView is returned as the fragment's root, so the screen content comes from
        // RewardsIntro rather than from the binding's layout.
        return ComposeView(inflater.context).apply {
            setContent {
                RewardsIntro(onGoToRewards = { navigateToRewards() },
                    onDone = { navigateBack() })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        viewModel.initialise()
    }
}
