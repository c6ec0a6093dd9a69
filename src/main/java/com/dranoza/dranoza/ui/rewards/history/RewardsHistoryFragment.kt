/*
 * Shows a reward history list drawn with Compose and driven by RewardsHistoryViewModel. The screen
 * reads the view model's viewState and sends clicks, paging, refresh, back and retry back to it as
 * callbacks. When the view model posts rewardDetailsEvent, the fragment navigates to the details
 * screen with that item. Retry rebuilds the whole fragment rather than fetching again.
 */
package com.dranoza.dranoza.ui.rewards.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsHistoryFragment : Hilt_RewardsHistoryFragment<RewardsHistoryViewModel>() {
    override val viewModel: RewardsHistoryViewModel by viewModels()
    override val binding by viewBinding(FragmentUnusedBinding::inflate)

    internal fun navigateToRewardDetails(data: LoyaltyEventViewState) {
        // Passes the clicked item as a navigation argument to the details destination.
        navigate(RewardsHistoryFragmentDirections.rewardsHistoryToRewardDetails(data))
    }

    private fun observeLiveData() {
        viewModel.apply {
            observeViewModelActions(this)
            observe(rewardDetailsEvent, ::navigateToRewardDetails)
        }
    }

    // Pops this screen off the back stack and opens it again from scratch.
    private fun relaunchFragment() {
        // The inclusive pop removes this instance, so the navigate call creates a new fragment
        // and, through viewModels(), a new view model with fresh state.
        val options = NavOptions.Builder().setPopUpTo(R.id.rewards_history_fragment, true).build()
        findNavController().navigate(R.id.rewards_history_fragment, null, options)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new viewState value recomposes the screen.
                val viewState = viewModel.viewState.collectAsState()
                RewardsHistoryScreen(
                    state = viewState,
                    onItemClick = viewModel::onRewardClicked,
                    onLoadMore = { viewModel.fetchRewardsHistory() },
                    onRefresh = { viewModel.fetchRewardsHistory(true) },
                    onBackClick = { Navigation.findNavController(this).navigateUp() },
                    onRetry = { relaunchFragment() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialise()
        observeLiveData()
        // Runs after observeLiveData, so the observers are registered before the fetch starts.
        viewModel.fetchRewardsHistory()
    }
}
