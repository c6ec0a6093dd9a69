/*
 * Drives the rewards screen by loading account, rewards, parameters, challenges and loyalty data
 * from repositories and folding each result into one immutable view state. initialise starts a
 * chain: account and cached driver are loaded, then fetchRewards runs the policy URL, rewards,
 * parameters and challenge steps in order inside one coroutine, and a successful parameters call
 * launches the loyalty fetch that can show the expiring and next-reward banners. The cached
 * driver, rewards and parameters fields feed later steps, so redeeming needs rewards and
 * parameters loaded first. One-shot navigation and sheets go through SingleLiveAction and
 * SingleLiveEvent rather than the state flow.
 */
package com.dranoza.dranoza.ui.rewards

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Challenge
import com.dranoza.dranoza.model.ChallengeDetail
import com.dranoza.dranoza.model.ChallengeStatus
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.LoyaltyDetails
import com.dranoza.dranoza.model.RedeemRewardRequest
import com.dranoza.dranoza.model.RewardExpiring
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsParameters
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

private const val REWARD_EXPIRING_KEY = "REWARD_EXPIRING_KEY"
private const val UPCOMING_BOOKING_KEY = "UPCOMING_BOOKING_KEY"

private const val REWARD_CARD_HEIGHT = 183
private const val REWARD_CARD_HEIGHT_WITH_MILESTONE = 200

/**
 * Same text as the attribute key sent when a redemption is tracked.
 */
const val REWARD_REDEEMED_VALUE = "Value"

class RewardsViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val rewardsRepository: RewardsRepository,
    val formatHelper: FormatHelper,
    val timeHelper: TimeHelper,
    val persistenceHelper: PersistenceHelper,
    private val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    private val rewardsConverter: RewardsConverter,
    private val featureSwitch: FeatureSwitch,
    private val rewardsHelper: RewardsHelper,
) : BaseViewModel(tools) {

    /**
     * Comes from the driver cache and may stay null; every reader then treats the driver as
     * non-UK.
     */
    private var driver: Driver? = null
    /**
     * Last loaded rewards; redeemRewards and the redeem sheet read the balance and currency from
     * here.
     */
    private var rewards: Rewards? = null

    /**
     * Set only when parameters load with data; onRedeemClicked does nothing while this is null.
     */
    private var rewardsParameters: RewardsParameters? = null

    /**
     * Every update replaces the whole state with a copy of the current value, and all writers run
     * on the Main dispatcher, so their read-modify-write steps don't interleave.
     */
    private val _viewState = MutableStateFlow(RewardsViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Callers pass true when the redeem sheet opens and false when it closes, so tracking of that
     * screen is paired.
     */
    fun startStopPageTrackingForRedeemBottomSheet(start: Boolean) =
        composeViewTracking(screen = TrackedScreen.REWARDS_STORE_REDEEM, start = start)

    val rewardRedeemedAction = SingleLiveAction()
    val navigateToHistoryAction = SingleLiveAction()
    val navigateToRedeemBottomSheetEvent = SingleLiveEvent<BottomSheetData>()
    val relaunchFragmentAction = SingleLiveAction()
    /**
     * Filled both from a challenge handed to onResume and from a completed challenge found while
     * loading challenges.
     */
    val challengeCompletedEvent: SingleLiveEvent<ChallengeDetail> = SingleLiveEvent()

    /**
     * Placeholder account until fetchAccountDetail replaces it; getParameters reads its CA flag.
     */
    private var selectedAccount = emptyDriverAccount

    fun initialise() {
        track(action = Tracker.TrackableAction.REWARDS_HOME_VIEWED)
        fetchAccountDetail()
    }

    /**
     * A challenge passed back on resume is posted as is, with no repository call.
     */
    fun onResume(completedChallenge: ChallengeDetail?) {
        completedChallenge?.let {
            challengeCompletedEvent.postValue(it)
        }
    }

    /**
     * Only a successful result with non-null data is posted, so a failed lookup shows nothing.
     */
    private fun fetchCompletedChallengeDetail(challengeId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                rewardsRepository.getChallengeDetail(challengeId)
                    .let { result ->
                        if (result is Result.Success && result.data != null) {
                            challengeCompletedEvent.postValue(result.data)
                        }
                    }
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    /**
     * Runs in its own coroutine, so it can finish after the rest of fetchRewards.
     */
    private fun fetchLoyaltyDetails(currencyIso: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                handleLoyaltyDetailResult(rewardsRepository.getLoyaltyDetail(), currencyIso)
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    private fun handleExpirationWithDaysLeft(rewardExpiring: RewardExpiring) {
        // The banner appears only while the dismissal flag stored under this account's key for the
        // current year reads false.
        if (!persistenceHelper.readBooleanEntry(rewardExpiringKey(accountRepository.getSelectedAccountId()) )) {
            // Passing onExpiringBannerClosed lets the banner's close both hide it and persist the
            // flag.
            val data = rewardsConverter.toRewardExpiringBannerData(rewardExpiring, ::onExpiringBannerClosed)
            _viewState.value = _viewState.value.copy(rewardExpiringBannerData = data)
        }
    }

    private fun onExpiringBannerClosed() {
        _viewState.value = _viewState.value.copy(rewardExpiringBannerData = null)
        persistenceHelper.saveEntry(rewardExpiringKey(accountRepository.getSelectedAccountId()), true)
    }

    /**
     * For account A1 this gives "REWARD_EXPIRING_KEY+A1+" followed by the current year, so a
     * dismissal lasts for that calendar year and the banner can return in the next.
     */
    fun rewardExpiringKey(selectedAccountId: String): String =
        "REWARD_EXPIRING_KEY+$selectedAccountId+${timeHelper.getCurrentLocalDate().year}"

    /**
     * A single success can set both banners; failure results change nothing on screen.
     */
    fun handleLoyaltyDetailResult(result: Result<LoyaltyDetails>, currencyIso: String) {
        when (result) {
            is Result.Success -> {
                result.data?.rewardExpiring?.let { rewardExpiring ->
                    handleExpirationWithDaysLeft(rewardExpiring)
                }
                result.data?.upcomingBookingIds?.let { upcomingBookingIds ->
                    handleUpcomingBookingIds(upcomingBookingIds, currencyIso)
                }
            }

            is Result.Failure -> {}
            is Result.NetworkFailure -> {}
        }
    }

    /**
     * Shows a banner for the first booking not yet dismissed and stops there, so at most one
     * next-reward banner is set per load; an empty list shows none.
     */
    private fun handleUpcomingBookingIds(upcomingBookingIds: List<String>, currencyIso: String) {
        for (bookingId in upcomingBookingIds) {
            if (!persistenceHelper.readBooleanEntry(upcomingBookingKey(accountRepository.getSelectedAccountId(), bookingId))) {
                showNextRewardBanner(bookingId, currencyIso)
                break
            }
        }
    }

    /**
     * Account A1 and booking B7 give "UPCOMING_BOOKING_KEY+A1+B7", so each booking is dismissed
     * separately per account.
     */
    fun upcomingBookingKey(selectedAccountId: String, bookingId: String): String =
        "UPCOMING_BOOKING_KEY+$selectedAccountId+$bookingId"

    private fun showNextRewardBanner(bookingId: String, currencyIso: String) {
        // The lambda captures bookingId, so closing the banner marks only that booking as
        // dismissed.
        val data = rewardsConverter.toNextRewardBannerData(currencyIso) { onNextRewardBannerClosed(bookingId) }
        _viewState.value = _viewState.value.copy(nextRewardBannerData = data)
    }

    private fun onNextRewardBannerClosed(bookingId: String) {
        _viewState.value = _viewState.value.copy(nextRewardBannerData = null)
        persistenceHelper.saveEntry(upcomingBookingKey(accountRepository.getSelectedAccountId(), bookingId), true)
    }

    /**
     * The account and driver must be set before fetchRewards, because the policy URL and the
     * how-it-works state read the driver.
     */
    fun fetchAccountDetail() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                selectedAccount = accountRepository.getSelectedAccount()
                driver = driverRepository.getCachedResult()?.driver
                fetchRewards()
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    private fun updateViewStateWithRewards(data: Rewards) {
        rewards = data
        // The converted state is saved first so its persisted values match what the screen is
        // about to show.
        val rewardsState = rewardsConverter.toRewardsState(data)
        saveProgressAnimationAndRewardValue(rewardsState = rewardsState)
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            reward = rewardsState,
            rewardsViewStateList = data.coupons.filter { it.isReward }.map {
                rewardsConverter.toRewardItemState(it)
            }
        )
    }

    private fun saveProgressAnimationAndRewardValue(rewardsState: RewardsState) {
        // The animation flag is stored only when the state asks for the animation, recording it as
        // shown for this driver and account.
        if (rewardsState.showRewardProgressAnimation) {
            rewardsHelper.saveRewardProgressAnimationShown(accountRepository.getDriverId(), accountRepository.getSelectedAccountId(), true)
        }
        // The current balance is stored on every load, keyed by driver and selected account.
        rewardsHelper.saveRewardValue(accountRepository.getDriverId(), accountRepository.getSelectedAccountId(), rewardsState.rewardAvailable)
    }

    /**
     * The code is kept in rewardsHelper before the redeemed action fires, so whoever handles that
     * action can read it.
     */
    fun bookWithRewardCoupon(couponCode: String) {
        rewardsHelper.saveCouponCode(couponCode)
        rewardRedeemedAction.call()
    }

    /**
     * Replaces the loading state with the technical-issue title and message.
     */
    private fun handleGenericError() {
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            errorState = ErrorState(
                resourceHelper.getString(R.string.technical_issue_title)!!,
                resourceHelper.getString(R.string.technical_issue_message)!!
            )
        )
    }

    /**
     * Shows the no-connection message in place of the generic technical error.
     */
    private fun handleNetworkFailure() {
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            errorState = ErrorState(
                title = resourceHelper.getString(R.string.no_internet_connection)!!,
                message = resourceHelper.getString(R.string.no_connection_description)!!
            )
        )
    }

    fun onTryAgainClicked() {
        relaunchFragmentAction.call()
    }

    /**
     * The steps run one after another in a single coroutine; an exception in any of them skips
     * every later step. If called before fetchAccountDetail has set the driver, no policy URL is
     * set.
     */
    fun fetchRewards() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                setRewardCardHeight()
                setLoading(true)
                getRewardPolicyUrl()
                getRewards()
                getParameters()
                getChallenges()
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    private suspend fun getChallenges() {
        // Loading is set again because getParameters may already have cleared it.
        setLoading(true)
        rewardsRepository.getChallenges().also { result ->
            when (result) {
                is Result.Success -> updateChallengeList(result.data.orEmpty())
                is Result.Failure -> setLoading(false)
                is Result.NetworkFailure -> setLoading(false)
            }
        }
    }

    private suspend fun getParameters() {
        rewardsRepository.getRewardsParameters().also { result ->
            when (result) {
                is Result.Success -> result.data?.let { rewardsParameters ->
                    this.rewardsParameters = rewardsParameters
                    // This branch sets enableHowItWorks to true. Both failure branches set it to
                    // false.
                    _viewState.value = _viewState.value.copy(
                        isLoading = false,
                        howItWorksViewState = rewardsConverter.toRewardsHowItWorksViewState(
                            rewardsParameters,
                            driver?.isUKDriver ?: false,
                            selectedAccount.isCAUser()
                        ),
                        enableHowItWorks = true
                    )
                    // The loyalty request needs the currency ISO, so it starts only after
                    // parameters load.
                    fetchLoyaltyDetails(rewardsParameters.currencyISO)
                }

                is Result.Failure -> _viewState.value =
                    _viewState.value.copy(isLoading = false, enableHowItWorks = false)

                is Result.NetworkFailure -> _viewState.value =
                    _viewState.value.copy(isLoading = false, enableHowItWorks = false)
            }
        }
    }

    suspend fun getRewards() {
        // The cache is cleared, so each load asks for fresh rewards.
        rewardsRepository.getRewards(clearCache = true, includeAchievements = true)
            .also {
                when (it) {
                    is Result.Success -> {
                        // A null payload is ignored by handleSuccess, leaving any earlier reward
                        // card in place.
                        handleSuccess(it.data)
                    }

                    is Result.NetworkFailure -> {
                        handleNetworkFailure()
                    }

                    else -> {
                        // Failure and any other result fall through to the generic technical
                        // error.
                        handleGenericError()
                    }
                }
            }
    }


    private fun setRewardCardHeight() {
        _viewState.value = _viewState.value.copy(cardHeight = 200)
    }

    private fun setLoading(loading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = loading)
    }

    private fun handleSuccess(rewards: Rewards?) {
        rewards?.let {
            updateViewStateWithRewards(it)
        }
    }

    fun updateChallengeList(challenges: List<Challenge>) {
        val challengesList = rewardsConverter.toViewStateList(challenges)
            .filter { it.status != ChallengeStatus.COMPLETED }
        // Completed challenges are dropped from the list, yet their notification can still be
        // raised below.
        _viewState.value = _viewState.value.copy(
            isLoading = false,
            challengeViewStateList = challengesList
        )
        // find stops at the first flagged challenge, so at most one completion detail is fetched
        // per load.
        challenges.find { it.showCompletedNotification }?.let {
            fetchCompletedChallengeDetail(it.id)
        }
    }

    fun isRewardsBottomSheetVisible(isVisible: Boolean = false) {
        // The UK flag is refreshed with the visibility so the sheet can vary its content; without
        // a cached driver it is false.
        _viewState.value = _viewState.value.copy(isWelcomeBottomSheetPresented = isVisible, isUKDriver = driver?.isUKDriver ?: false)
    }

    fun onTermsConditionsCLicked(url: String) {
        openCustomTabsUrl(url)
    }

    fun onHistoryClicked() {
        navigateToHistoryAction.call()
    }

    fun onRedeemClicked() {
        rewardsParameters?.let { parameters ->
            val availableCashProgressValue = rewards?.rewardAvailable ?: 0
            val cashAvailableRedeemInformation = formatHelper.getFormattedMonetaryValueWithSign(
                parameters.currencyISO,
                availableCashProgressValue
            )
            // The parameters' maximum reward value, formatted with its currency sign, fills the
            // second argument of the description.
            val validityDaysRedeemInformation = formatHelper.getFormattedMonetaryValueWithSign(
                parameters.currencyISO,
                parameters.maximumRewardValue
            )

            val redeemBottomSheetViewState = RedeemBottomSheetViewState(
                title = resourceHelper.getString(
                    R.string.redeem_reward_bottom_sheet_title,
                    cashAvailableRedeemInformation,
                ),
                description = resourceHelper.getQuantityPluralString(
                    R.plurals.redeem_reward_bottom_sheet_message,
                    parameters.rewardExpirationDays,
                    parameters.rewardExpirationDays, validityDaysRedeemInformation
                ),
                buttonText = resourceHelper.getString(R.string.redeem_reward_button_title)!!
            )

            _viewState.value = _viewState.value.copy(isRedeemBottomSheetPresented = true, redeemViewState = redeemBottomSheetViewState)

        }
    }

    fun closeRedeemBottomSheet() {
        _viewState.value = _viewState.value.copy(isRedeemBottomSheetPresented = false, redeemViewState = null)
    }

    fun onTooltipDismissed() {
        _viewState.value = _viewState.value.copy(showRedeemTooltip = false)
    }

    /**
     * A disabled button shows the tooltip instead of opening the redeem sheet.
     */
    fun handleRedeemButtonClick(isActionEnabled: Boolean) {
        if (!isActionEnabled)
            _viewState.value = _viewState.value.copy(showRedeemTooltip = true)
        else
            onRedeemClicked()
    }

    fun redeemRewards() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Nothing is sent when rewards have not loaded.
                rewards?.let {rewards ->
                    _viewState.value = _viewState.value.copy(redeemViewState = _viewState.value.redeemViewState?.copy(isLoading = true))
                    // The request asks to redeem the whole available balance for the selected
                    // account in the rewards' currency.
                    rewardsRepository.redeemRewards(
                        RedeemRewardRequest(
                            currency = rewards.currencyIso,
                            accountNumber = accountRepository.getSelectedAccountId(),
                            drivingCouponValue = rewards.rewardAvailable
                        ),
                        true).also {
                        handleRedeemRewardsPointsResult(it)
                    }
                }
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    fun handleRedeemRewardsPointsResult(result: Result<Coupon?>) {
        // The sheet closes on every outcome before the result is handled.
        _viewState.value = _viewState.value.copy(isLoading = false, isRedeemBottomSheetPresented = false, redeemViewState = null)
        when (result) {
            is Result.Success -> {
                // rewards is not refreshed here, so the tracked Value is the balance that was sent
                // in the request.
                rewards?.let {
                    track(
                        action = Tracker.TrackableAction.REWARD_REDEEMED,
                        customAttributes = mapOf(
                            "Value" to it.rewardAvailable
                        )
                    )
                }

                rewardRedeemedAction.call()
            }

            is Result.NetworkFailure -> {
                showNetworkFailureBottomSheet()
            }

            is Result.Failure -> {
                showRedeemFailureBottomSheet(result.errorCode)
            }
        }

    }

    private fun showNetworkFailureBottomSheet() {
        showBottomSheet(
            BottomSheetData(
                titleText = resourceHelper.getString(R.string.no_connection_sheet_title)!!,
                promptText = resourceHelper.getString(R.string.no_connection_sheet_description)!!,
                buttonLabel = resourceHelper.getString(R.string.got_it)!!,
                cancelableFlag = true
            )
        )
    }

    private fun showRedeemFailureBottomSheet(errorCode: String?) {
        // "balance_too_low" selects the low-rewards texts; any other code, null included, gets the
        // generic redeem failure texts.
        val title = if (errorCode == "balance_too_low") R.string.low_rewards_bottom_sheet_title
        else R.string.redeem_reward_failure_sheet_title
        val description =
            if (errorCode == "balance_too_low") R.string.low_rewards_bottom_sheet_description
            else R.string.redeem_reward_failure_sheet_message
        showBottomSheet(
            BottomSheetData(
                titleText = resourceHelper.getString(title)!!,
                promptText = resourceHelper.getString(description)!!,
                buttonLabel = resourceHelper.getString(R.string.got_it)!!,
                cancelableFlag = true
            )
        )
    }

    fun showViewPolicy(url: String) {
        // The redeem sheet closes before the policy page opens.
        closeRedeemBottomSheet()
        openCustomTabsUrl(url)
    }

    fun showChallengeDetailSheet(challengeViewState: ChallengeViewState) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                _viewState.value = _viewState.value.copy(isLoadingChallengeDetails = true)
                rewardsRepository.getChallengeDetail(challengeViewState.id).let {
                    handleChallengeDetailResult(it)
                }
            } catch (e: Throwable) {
                // errors are deliberately ignored
            }
        }
    }

    fun handleChallengeDetailResult(result: Result<ChallengeDetail>) {
        // The loading flag is cleared before the result is applied, whatever it is.
        _viewState.value = _viewState.value.copy(isLoadingChallengeDetails = false)
        if (result is Result.Success) {
            updateChallengeDetail(result.data)
        } else {
            // A failed lookup clears the detail state, so no sheet shows.
            updateChallengeDetail(null)
        }

    }

    /**
     * A null detail maps to a null view state, which is how the sheet is dismissed.
     */
    private fun updateChallengeDetail(challengeDetail: ChallengeDetail?) {
        _viewState.value = _viewState.value.copy(
            challengeDetailViewState =
            challengeDetail?.let { rewardsConverter.toChallengeDetailViewState(it) }
        )
    }

    fun dismissChallengeDetailSheet() {
        updateChallengeDetail(null)
    }

    fun showLearnMore(url: String) {
        // The detail sheet closes before the page opens.
        dismissChallengeDetailSheet()
        openCustomTabsUrl(url)
    }

    private fun getRewardPolicyUrl() {
        // Without a cached driver the policy URL is not set.
        driver?.let {
            _viewState.value = _viewState.value.copy(rewardPolicyUrl = rewardsConverter.getRewardPolicyUrl(it.isUKDriver))
        }
    }
}
