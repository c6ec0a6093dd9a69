/*
 * Loads the rewards history one page at a time and exposes it as a single state flow for the
 * screen. fetchRewardsHistory runs on the main dispatcher and is gated by isInProgress and
 * isLastPage. It sets a loading, updating or refreshing flag, asks the repository for
 * nextRequestPage, and passes the result to handleHistoryResult. That method sends success, empty,
 * network-failure and failure outcomes to their handlers. Each handler ends in updateViewState,
 * which clears the progress flags. Successful pages are appended to loyaltyStateItems, which holds
 * all pages loaded so far until a refresh clears it.
 */
package com.dranoza.dranoza.ui.rewards.history

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.RewardsHistory
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.rewards.ErrorState
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RewardsHistoryViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val rewardsRepository: RewardsRepository,
    val timeHelper: TimeHelper,
    val formatHelper: FormatHelper,
    val featureSwitch: FeatureSwitch
) : BaseViewModel(tools) {

    /**
     * Stops overlapping fetches. It is set just before the repository call and cleared in
     * handleHistoryResult or in the catch block.
     */
    private var isInProgress = false
    /**
     * Holds the page to request next. It starts at 1, is reset to 1 on refresh, and grows only
     * after a non-empty page.
     */
    private var nextRequestPage: Int = 1
    private var isLastPage = false
    /**
     * Collects the rows from every page loaded since the last refresh, in the order the pages
     * arrived.
     */
    private val loyaltyStateItems = mutableListOf<LoyaltyViewState>()

    private val _viewState = MutableStateFlow(RewardsHistoryViewState())
    val viewState: StateFlow<RewardsHistoryViewState> = _viewState.asStateFlow()

    val rewardDetailsEvent = SingleLiveEvent<LoyaltyEventViewState>()
    fun initialise() {
        track(Tracker.TrackableAction.REWARDS_HISTORY_VIEWED)
    }

    /**
     * A refresh resets paging and drops the collected rows. Otherwise the first page sets
     * isLoading and later pages set isUpdating. For example, after pages 1 and 2 have loaded,
     * nextRequestPage is 3, so the call shows isUpdating.
     */
    fun fetchRewardsHistory(isRefreshing: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The checks and the isInProgress assignment run on the main thread with no
                // suspension between them, so two launches cannot both pass the guard.
                if (isInProgress) return@launch
                // Once an empty page has been seen, only a refresh can load again.
                if (isLastPage && !isRefreshing) return@launch
                if (isRefreshing) {
                    nextRequestPage = 1
                    isLastPage = false
                    loyaltyStateItems.clear()
                    _viewState.value = _viewState.value.copy(isLoading = true, isRefreshing = true)
                } else if (nextRequestPage == 1) {
                    _viewState.value = _viewState.value.copy(isLoading = true)
                } else {
                    _viewState.value = _viewState.value.copy(isUpdating = true)
                }

                isInProgress = true
                val historyResult = rewardsRepository.getRewardsHistory(nextRequestPage, isRefreshing)
                handleHistoryResult(historyResult)
            } catch (e: Throwable) {
                // A thrown failure is shown like a generic error, and clears the in-progress state
                isInProgress = false
                handleGenericError()
            }
        }
    }

    /**
     * isInProgress is cleared before branching, so every kind of result allows the next fetch.
     */
    private fun handleHistoryResult(result: Result<RewardsHistory>) {
        isInProgress = false
        when (result) {
            is Result.Success -> {
                // A success with null data keeps the current rows and only clears the progress
                // flags.
                result.data?.let { handleSuccessData(it) } ?: handleEmptyData()
            }
            is Result.NetworkFailure -> handleNetworkFailure()
            is Result.Failure -> handleGenericError()
        }
    }

    /**
     * For example, a non-empty page 2 moves nextRequestPage to 3. An empty page sets isLastPage,
     * leaves the page number unchanged, and appends nothing.
     */
    private fun handleSuccessData(data: RewardsHistory) {
        // An empty page means there is nothing more to load
        isLastPage = data.pendingEvents.isEmpty() && data.completedEvents.isEmpty()
        if (!isLastPage) {
            ++nextRequestPage
        }
        loyaltyStateItems.addAll(data.toStates(timeHelper, formatHelper, resourceHelper))
        updateViewState(loyalties = loyaltyStateItems)
    }

    private fun handleEmptyData() = updateViewState()

    private fun handleNetworkFailure() {
        updateViewState(errorState = ErrorState(
            title = Objects.requireNonNull(resourceHelper.getString(R.string.no_internet_connection)),
            message = Objects.requireNonNull(resourceHelper.getString(R.string.no_connection_description))
        ))
    }

    private fun handleGenericError() {
        updateViewState(errorState = ErrorState(
            title = Objects.requireNonNull(resourceHelper.getString(R.string.technical_issue_title)),
            message = Objects.requireNonNull(resourceHelper.getString(R.string.technical_issue_message))
        ))
    }

    /**
     * Each call resets isLoading, isUpdating and isRefreshing to false and errorState to null
     * unless they are passed. showEmpty always reflects loyaltyStateItems, not the loyalties
     * argument.
     */
    private fun updateViewState(
        loyalties: List<LoyaltyViewState> = loyaltyStateItems,
        isLoading: Boolean = false,
        isUpdating: Boolean = false,
        isRefreshing: Boolean = false,
        errorState: ErrorState? = null,
    ) {
        _viewState.value = _viewState.value.copy(
            isLoading = isLoading,
            isUpdating = isUpdating,
            isRefreshing = isRefreshing,
            loyalties = loyalties,
            showEmpty = loyaltyStateItems.isEmpty(),
            errorState = errorState
        )
    }

    /**
     * Passes the tapped row through rewardDetailsEvent for the view to act on. postValue lets it
     * be called from any thread.
     */
    fun onRewardClicked(data: LoyaltyEventViewState) {
        rewardDetailsEvent.postValue(data)
    }
}
