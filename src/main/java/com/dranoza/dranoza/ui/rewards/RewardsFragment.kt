/*
 * Hosts the rewards screen as Compose content and turns view model events into navigation, bottom
 * sheets and shared home-screen actions. Each UI callback of RewardsScreen is forwarded to
 * RewardsViewModel, and the fragment observes that view model's actions to navigate to history,
 * show a completed challenge, open the redeem sheet or relaunch itself. An activity-scoped
 * HomeViewModel carries state across screens: a completed challenge is handed over on resume and
 * then cleared, and redemption or challenge results are forwarded back to it.
 */
package com.dranoza.dranoza.ui.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.home.BottomNavigationScreen
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.ModalBottomSheetFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RewardsFragment : Hilt_RewardsFragment<RewardsViewModel>() {
    override val viewModel: RewardsViewModel by viewModels()
    override val binding: FragmentUnusedBinding by viewBinding(FragmentUnusedBinding::inflate)
    /**
     * Scoped to the activity rather than this fragment, so its state outlives this fragment and is
     * shared with the home screen.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    private fun navigateToRewardsHistory() {
        navigate(RewardsFragmentDirections.actionRewardsToRewardsHistory())
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.navigateToHistoryAction) {
            navigateToRewardsHistory()
        }
        observe(viewModel.navigateToRedeemBottomSheetEvent, ::showComposeRedeemBottomSheet)
        observe(viewModel.rewardRedeemedAction) {
            // Forwards the redemption to the shared home view model so screens outside this
            // fragment can react to it.
            sharedViewModel.rewardRedeemedAction.call()
        }
        observe(viewModel.relaunchFragmentAction) {
            relaunchFragment()
        }

        // Challenges
        observe(viewModel.challengeCompletedEvent, ::showCompletedChallenge)
    }

    /**
     * Pops the rewards destination inclusively and navigates to it again, so a new fragment
     * instance, with its own fragment-scoped view model, replaces the current one.
     */
    private fun relaunchFragment() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.menu_rewards, true).build()
        findNavController().navigate(R.id.menu_rewards, null, navOptions)
    }

    private fun setFragmentResultListener() {
        // Any result under this key switches the home tab to SEARCH; the bundle itself is ignored.
        setFragmentResultListener("COMPLETED_CHALLENGE_KEY") { _, _ ->
            sharedViewModel.navigateToTab(BottomNavigationScreen.SEARCH)
        }
    }

    fun showCompletedChallenge(challengeDetail: ChallengeDetail) {
        navigate(RewardsFragmentDirections.actionRewardsToChallengeCompleted(challengeDetail))
    }

    fun showComposeRedeemBottomSheet(bottomSheetData: BottomSheetData) {
        ModalBottomSheetFragment.showBottomSheet(childFragmentManager, bottomSheetData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back navigation is ignored while a redemption is loading
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // A null redeemViewState counts as not loading, so back navigation proceeds when no
            // redemption state exists.
            if (viewModel.viewState.value.redeemViewState?.isLoading != true)
                findNavController().navigateUp()
        }
        setFragmentResultListener()
        return ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.viewState.collectAsState()
                // Callbacks are passed by position, so their order must match RewardsScreen's
                // parameters; the two visibility lambdas differ only in passing true versus
                // relying on the default argument.
                RewardsScreen(
                    state,
                    viewModel::onHistoryClicked,
                    { viewModel.isRewardsBottomSheetVisible(true) },
                    viewModel::onTermsConditionsCLicked,
                    viewModel::handleRedeemButtonClick,
                    viewModel::onTooltipDismissed,
                    { viewModel.isRewardsBottomSheetVisible() },
                    viewModel::showViewPolicy,
                    viewModel::redeemRewards,
                    viewModel::startStopPageTrackingForRedeemBottomSheet,
                    viewModel::closeRedeemBottomSheet,
                    viewModel::onTryAgainClicked,
                    viewModel::showChallengeDetailSheet,
                    viewModel::dismissChallengeDetailSheet,
                    viewModel::showLearnMore,
                    viewModel::bookWithRewardCoupon
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The completed challenge is handed over once and cleared, so a later resume does not
        // process it again; it is null when nothing was completed.
        viewModel.onResume(sharedViewModel.completedChallenge)
        sharedViewModel.completedChallenge = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before initialise() runs, so the fragment is already listening
        // when initialisation starts.
        observeLiveData()
        viewModel.initialise()
    }
}
