/*
 * Shows the details of one loyalty event from the rewards history, starting from the view state
 * passed to initialize and then filling it in with a trip or challenge fetched for that event. All
 * screen state lives in one StateFlow, and each method replaces it with a copy that changes a few
 * fields. Trip events load a trip detail that sets the cost text, its color and whether the trip
 * button is enabled. Challenge events load a challenge detail that fills the detail text and the
 * sheet's content. Button handlers read the stored trip or challenge and act only after a
 * successful load.
 */
package com.dranoza.dranoza.ui.rewards.history.details

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope

import com.dranoza.android.uicomponents.theme.textNegative
import com.dranoza.android.uicomponents.theme.textNeutral
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.LoyaltyType
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.rewards.RewardsConverter
import com.dranoza.dranoza.ui.rewards.history.LoyaltyEventViewState
import com.dranoza.dranoza.ui.shared.BottomSheetData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.Currency
import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class RewardDetailsViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val rewardsRepository: RewardsRepository,
    val reservationRepository: ReservationRepository,
    private val formatHelper: FormatHelper,
    private val rewardsConverter: RewardsConverter
) : BaseViewModel(tools) {

    /**
     * Null until initialize runs. A copy of null stays null, so any update made before initialize
     * is lost.
     */
    private val _viewState = MutableStateFlow<LoyaltyEventViewState?>(null)
    val viewState: StateFlow<LoyaltyEventViewState?> = _viewState.asStateFlow()

    /**
     * A one-shot event that carries the loaded trip to whatever observer opens the trip detail
     * screen.
     */
    val navigateToTripDetailsEvent = SingleLiveEvent<Trip>()

    /**
     * Set only by a successful challenge load. While it is null, the challenge sheet cannot be
     * opened.
     */
    private var challengeDetail: ChallengeDetail? = null
    /**
     * Set only when a trip result succeeds with data. While it is null, the trip button does
     * nothing.
     */
    private var trip: Trip? = null

    fun initialize(loyaltyEventViewState: LoyaltyEventViewState) {
        track(Tracker.TrackableAction.REWARDS_HISTORY_DETAIL_VIEWED)

        _viewState.value = loyaltyEventViewState
        // Only trip and challenge events trigger a fetch. Any other type keeps the given state as
        // it is, with no loading flag set.
        when (loyaltyEventViewState.loyaltyType) {
            LoyaltyType.TRIP -> fetchTripDetails(loyaltyEventViewState.bookingId)
            LoyaltyType.CHALLENGE -> fetchChallengeDetails(loyaltyEventViewState.achievementId)
            else -> {}
        }
    }

    fun fetchTripDetails(bookingId: String?) {
        // A null bookingId goes straight to the unavailable state and never sets isLoading.
        bookingId?.let {
            // updateTripState clears isLoading. A thrown failure is shown below as unavailable,
            // which clears it too.
            _viewState.value = _viewState.value?.copy(isLoading = true)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // handleTripDetails runs inside the try, so an exception thrown while
                    // formatting the cost also ends in onTripUnavailable.
                    reservationRepository
                        .getTripDetail(bookingId)
                        .also { tripResult ->
                            handleTripDetails(tripResult)
                        }
                } catch (e: Throwable) {
                    // failures while loading show the trip as unavailable
                    onTripUnavailable()
                }
            }
        } ?: onTripUnavailable()
    }

    fun handleTripDetails(tripResult: Result<Trip>) {
        // Only a success that carries data counts as available. An error, or a success with null
        // data, shows the trip as unavailable.
        if (tripResult is Result.Success && tripResult.data != null) {
            trip = tripResult.data
            updateTripState(
                tripAvailable = true,
                tripCostText = formatHelper.getFormattedMonetaryValue(
                    Currency.getInstance(trip?.cost?.currencyIso),
                    trip?.cost?.priceAfterCredits
                        ?: 0f
                ).toString(),
                costColor = textNeutral
            )
        } else
            onTripUnavailable()
    }

    fun fetchChallengeDetails(achievementId: String?) {
        // A null achievementId shows the unavailable message without setting isLoading or showing
        // the challenge button.
        achievementId?.let {
            // Only the challenge path shows the challenge button; it stays disabled until the
            // detail has loaded.
            _viewState.value = _viewState.value?.copy(isLoading = true, showChallengeDetailButton = true)
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    rewardsRepository
                        .getChallengeDetail(achievementId)
                        .also { challengeResult ->
                            handleChallengeDetailResult(challengeResult)
                        }
                } catch (e: Throwable) {
                    // failures while loading end loading and show the unavailable message
                    _viewState.value = _viewState.value?.copy(isLoading = false)
                    handleChallengeDetailFailure()
                }
            }
        } ?: handleChallengeDetailFailure()
    }

    fun handleChallengeDetailResult(challengeDetailResult: Result<ChallengeDetail>) {
        // Loading is cleared before either branch runs, which meets the precondition of
        // handleChallengeDetailFailure.
        _viewState.value = _viewState.value?.copy(isLoading = false)
        if (challengeDetailResult is Result.Success) {
            challengeDetailResult.data?.let {
                challengeDetail = it
                updateChallengeDetail(it)
            } ?: handleChallengeDetailFailure()
        } else {
            // A failed result drops any challenge loaded earlier, so the sheet can no longer be
            // opened.
            challengeDetail = null
            handleChallengeDetailFailure()
        }
    }

    /**
     * The unavailable message reuses the detail slot. isLoading is left as it was, so the
     * caller must clear it first.
     */
    private fun handleChallengeDetailFailure() {
        _viewState.value = _viewState.value?.copy(
            detail = resourceHelper.getString(R.string.cost_unavailable_text),
            detailTextColor = textNegative,
            challengeDetailButtonEnabled = false
        )
    }

    fun showLearnMore(learnMoreUrl: String) {
        // The sheet is closed before the custom tab opens, so it is gone when the user returns to
        // the screen.
        dismissChallengeDetailSheet()
        openCustomTabsUrl(learnMoreUrl)
    }

    fun onInfo() {
        // requireNonNull throws a NullPointerException if any of the three strings comes back
        // null.
        showBottomSheet(
            BottomSheetData(
                Objects.requireNonNull(resourceHelper.getString(R.string.reward_trip_cost_title)),
                Objects.requireNonNull(resourceHelper.getString(R.string.reward_trip_cost_description)),
                Objects.requireNonNull(resourceHelper.getString(R.string.got_it)),
            )
        )
    }

    fun onSeeChallengeDetailClicked() {
        // Taps are ignored until a challenge detail has loaded.
        if (challengeDetail != null) {
            updateChallengeDetailBottomSheetVisibility(show = true)
        }
    }

    fun onSeeTripButtonClicked() {
        trip?.let {
            // postValue hands the trip to the main thread for delivery to observers later, not
            // during this call.
            navigateToTripDetailsEvent.postValue(it)
        }
    }

    /**
     * Clears loading, disables the trip button and puts the unavailable text in the detail slot
     * with the negative color.
     */
    private fun onTripUnavailable() {
        updateTripState(
            tripAvailable = false,
            tripCostText = resourceHelper.getString(R.string.cost_unavailable_text),
            costColor = textNegative,
        )
    }

    private fun updateChallengeDetail(challengeDetail: ChallengeDetail) {
        _viewState.value = _viewState.value?.copy(
            detail = challengeDetail.title,
            challengeDetailButtonEnabled = true,
            challengeDetailViewState = rewardsConverter.toChallengeDetailViewState(challengeDetail, isChallengeCompleted = true)
        )
    }

    private fun updateTripState(tripAvailable: Boolean, tripCostText: String, costColor: Color) {
        // All four fields change in one copy, so observers never see the loading flag cleared
        // without the new cost text.
        _viewState.value = _viewState.value?.copy(
            isLoading = false,
            enableTripButton = tripAvailable,
            detail = tripCostText,
            detailTextColor = costColor,
        )
    }

    fun dismissChallengeDetailSheet() {
        updateChallengeDetailBottomSheetVisibility(show = false)
    }

    /**
     * Only this flag changes. The sheet's content stays as updateChallengeDetail last set it.
     */
    private fun updateChallengeDetailBottomSheetVisibility(show: Boolean) {
        _viewState.value = _viewState.value?.copy(
            showChallengeDetailBottomSheet = show
        )
    }
}
