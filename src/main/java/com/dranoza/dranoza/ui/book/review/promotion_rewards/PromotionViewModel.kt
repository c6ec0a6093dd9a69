/*
 * Drives a promotions-and-rewards screen. It loads the account's coupons and, when rewards are
 * enabled, the reward balance and reward parameters, merges them into one list of PromoScreenItem
 * entries, and publishes everything through a single PromotionViewState StateFlow.
 * promoScreenItems is a mutable working list that every list-editing helper rebuilds and then
 * pushes into the state as a fresh snapshot. Selecting a coupon requests a cost estimate with that
 * code, and the estimate's result decides whether the coupon becomes appliedCoupon or is cleared
 * with an error on its list item. initialize must run first, because every estimate request is
 * copied from the costEstimateRequest it stores.
 */
package com.dranoza.dranoza.ui.book.review.promotion_rewards

import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.PromoRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.RewardsRepository
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.rewards.RewardsHelper
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.RedeemRewardRequest
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Rewards
import com.dranoza.dranoza.model.RewardsParameters
import com.dranoza.dranoza.model.emptyCoupon
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.rewards.RedeemBottomSheetViewState
import com.dranoza.dranoza.ui.shared.BottomSheetData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Coroutines here are launched explicitly on Dispatchers.Main, so the view state and
 * promoScreenItems are changed from the main thread.
 */
@HiltViewModel
class PromotionViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    internal val costEstimateRepository: CostEstimateRepository,
    internal val promoRepository: PromoRepository,
    private val formatHelper: FormatHelper,
    var accountRepository: AccountRepository,
    private val rewardsHelper: RewardsHelper,
    internal val rewardsRepository: RewardsRepository,
) :
    BaseViewModel(tools) {

    /**
     * Single source of truth for the screen. Every update copies the current value, so any field
     * not named in a copy keeps its previous value.
     */
    internal val _viewState = MutableStateFlow(
        PromotionViewState()
    )
    val viewState: StateFlow<PromotionViewState> = _viewState.asStateFlow()

    /**
     * The code the user last picked, set before the estimate confirms it. appliedCoupon changes
     * only after a valid estimate, so the two can differ while a request is pending.
     */
    internal var selectedCouponCode: String? = null
    var appliedCoupon: Coupon? = null
    /**
     * Cached only when mergeResult sees a positive balance. It supplies the redeem amount in
     * onRedeemClicked and the balance shown on the redeem sheet.
     */
    var rewards: Rewards? = null
    var rewardsParameters: RewardsParameters? = null

    /**
     * Mirrors the isLoadingPromo flag that is copied into the view state.
     */
    internal var isLoadingPromo: Boolean = false

    var costEstimateRequest: CostEstimateRequest? = null

    /**
     * Carries the applied coupon, or emptyCoupon, to the screen when it closes.
     */
    val navigateBackEvent = SingleLiveEvent<Coupon?>()
    var vehicleId: String = ""
    var vehicleCountryCode: String = ""
    /**
     * Trimmed code of the last selection. It is sent with estimate requests and used in tracking
     * events.
     */
    var promoCode: String = ""
    var currencyIso: String = ""
    var errorSnackBarHostState = SnackbarHostState()
    var successSnackBarHostState = SnackbarHostState()

    /**
     * Set after a successful add or redeem. It is cleared the next time the list is rebuilt with
     * items, and it is used to compute the position to scroll to.
     */
    private var recentlyAddedCouponCode: String? = null

    /**
     * Set after a successful redemption and selected automatically by
     * applyRecentlyRedeemedRewardIfNeeded, then set back to null.
     */
    private var recentlyRedeemedReward: Coupon? = null

    /**
     * Working copy of the list. Helpers rebuild it and then publish promoScreenItems.toList(), so
     * later edits do not change a state value that was already published.
     */
    val promoScreenItems: MutableList<PromoScreenItem> = mutableListOf()

    internal suspend fun fetchCurrencyIso() {
        // An account without a currency gives a blank string rather than null.
        currencyIso = accountRepository.getSelectedAccount().currencyIso ?: ""
    }

    /**
     * A null request leaves the view model untouched. initializeCoupon runs before the fetch is
     * launched, because toViewStateList marks items as active by comparing them with
     * appliedCoupon.
     */
    fun initialize(data: PromotionNavigationRequest?) {
        data?.let {
            costEstimateRequest = it.costEstimateRequest
            vehicleCountryCode = it.costEstimateRequest.vehicleCountryCode.orEmpty()

            _viewState.value = _viewState.value.copy(
                headerTitleText = if (isRewardEnabled()) {
                    resourceHelper.getString(R.string.promo_reward_header_text)
                } else {
                    resourceHelper.getString(R.string.promo_header_text)
                },
                rewardEnabled = isRewardEnabled()
            )
            initializeCoupon(it.coupon)
            // fetchCurrencyIso is awaited before the list fetch starts, so the currency is set by
            // the time results are merged.
            viewModelScope.launch(Dispatchers.Main) {
                fetchCurrencyIso()
                fetchPromotionsAndReward()
            }
        }
    }

    /**
     * Fire-and-forget wrapper. The flags are passed through to fetchCouponsBody with two null
     * leading arguments.
     */
    internal fun fetchCoupons(withRefresh: Boolean = false, withAddPromo: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            fetchCouponsBody(null, null, withRefresh, withAddPromo)
        }
    }

    /**
     * The coupon, reward-parameter and reward requests run concurrently with async. When rewards
     * are disabled, the two reward deferreds complete with null, which mergeResult treats as not
     * successful, so no reward card is added.
     */
    internal suspend fun fetchPromotionsAndReward(refresh: Boolean = false, withNewCoupon: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            val couponsDeferred = async { promoRepository.getPromos(refresh) }

            val rewardsParamsDeferred =
                if (isRewardEnabled()) async { rewardsRepository.getRewardsParameters() } else async { null }

            val rewardsDeferred =
                if (isRewardEnabled()) async { rewardsRepository.getRewards() } else async { null }

            val couponsResult = couponsDeferred.await()
            val rewardsParametersResult = rewardsParamsDeferred.await()
            val rewardsResult = rewardsDeferred.await()
            // Merging comes first so that a redeemed reward's coupon is already in
            // promoScreenItems when applyRecentlyRedeemedRewardIfNeeded selects it.
            mergeResult(couponsResult, rewardsParametersResult, rewardsResult, withNewCoupon)
            applyRecentlyRedeemedRewardIfNeeded()
        }
    }

    /**
     * Rebuilds the list from scratch: coupons first, then at most one reward card. It then
     * publishes the list or the empty view and computes the scroll target.
     */
    internal fun mergeResult(
        couponsResult: Result<List<Coupon>?>?,
        rewardsParametersResult: Result<RewardsParameters?>?,
        rewardsResult: Result<Rewards?>?,
        withAddPromo: Boolean,
    ) {
        promoScreenItems.clear()
        when (couponsResult) {
            is Result.Success -> {
                // Coupons with an empty code are dropped, and each coupon's expiration texts are
                // filled in before it is converted to a view state.
                couponsResult.data
                    ?.filter { it.couponCode.isNotEmpty() }
                    ?.map { coupon ->
                        updateCouponExpirationText(coupon)
                    }?.let {
                        promoScreenItems.addAll(toViewStateList(it))
                    }
            }

            else -> {}
        }

        // The reward card needs both reward calls to succeed, non-null data and a positive
        // balance. Otherwise this.rewards keeps its previous value.
        if (rewardsResult is Result.Success && rewardsParametersResult is Result.Success) {
            rewardsParametersResult.data?.let { rewardsParams ->
                rewardsResult.data?.let { rewards ->
                    if (rewards.rewardAvailable > 0) {
                        this.rewards = rewards
                        addRewardCard(rewards.rewardAvailable, rewardsParams)
                    }
                }
            }
        }

        // The snackbar needs both the coupon and the reward-parameter results to be
        // NetworkFailure. With rewards disabled the parameter result is null, so this branch is
        // not taken.
        if (rewardsParametersResult is Result.NetworkFailure && couponsResult is Result.NetworkFailure && promoScreenItems.isEmpty()) {
            resetLoadingIndicator()
            showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
        }

        if (promoScreenItems.isEmpty()) {
            isLoadingPromo = false
            showEmptyView()
        } else {
            // Example: the list is coupons A, B, C plus the reward card, and B was just added, so
            // the position is 1. A code that is not found, or a normal refresh, gives -1, which
            // means no scroll.
            val newPositionToScrollToCouponCode = if (withAddPromo) {
                recentlyAddedCouponCode?.let { addedCouponCode ->
                    val newItemPosition =
                        promoScreenItems.indexOfFirst { it is PromoScreenItem.CouponViewState && it.couponCode == addedCouponCode }
                    if (newItemPosition >= 0) newItemPosition else -1
                } ?: -1
            } else {
                -1
            }
            // Cleared so that a later refresh does not scroll to the same coupon again.
            recentlyAddedCouponCode = null
            _viewState.value = _viewState.value.copy(
                showEmptyView = false,
                promoScreenItems = promoScreenItems.toList(),
                isLoadingPromo = false,
                showDoneButton = true,
                scrollToAddedCouponPosition = newPositionToScrollToCouponCode
            )
        }

        // For the add or redeem path, this stops the button spinner and flags success whatever the
        // merge outcome was.
        if (withAddPromo) {
            updateLoading(false)
            updateCouponCode(true)
        }
    }

    /**
     * Stores the parameters for the redeem sheet and appends the reward card. The card's texts are
     * the available balance and the earn rule (reward value per amount spent), all formatted in
     * the parameters' currency, with no error message.
     */
    private fun addRewardCard(
        rewardAvailable: Int,
        rewardsParameters: RewardsParameters,
    ) {
        this.rewardsParameters = rewardsParameters
        promoScreenItems.add(
            PromoScreenItem.RedeemRewardViewState(
                resourceHelper.getString(
                    R.string.rewards_available_text,
                    formatHelper.getSimpleMonetaryAmountByIso(
                        rewardsParameters.currencyISO,
                        rewardAvailable
                    )
                ),
                resourceHelper.getString(
                    R.string.reward_how_it_works_banner_earn,
                    formatHelper.getSimpleMonetaryAmountByIso(
                        rewardsParameters.currencyISO,
                        rewardsParameters.rewardValue
                    ),
                    formatHelper.getSimpleMonetaryAmountByIso(
                        rewardsParameters.currencyISO,
                        rewardsParameters.spendPerReward
                    )
                ),
                null,
            )
        )
    }

    /**
     * Decided by RewardsHelper from the driver id and the selected account.
     */
    internal fun isRewardEnabled(): Boolean {
        return rewardsHelper.isRewardsEnabled(
            accountRepository.driverId,
            accountRepository.selectedAccount,
        )
    }

    /**
     * With the default arguments, this hides the inline error and clears its message, which is how
     * the network-failure path uses it. Every call also records an invalid promo entry.
     */
    private fun handleCouponCodeError(message: String = "", isVisible: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            showButtonProgressIndicator = false,
            isSuccess = false,
            isError = isVisible,
            errorMessage = message
        )
        trackPromoCodeEntered(promoCode, false, message)
    }

    private fun showErrorSnackBar(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            errorSnackBarHostState.showSnackbar(message)
        }
    }

    /**
     * The sheet is closed first in every case. A success with null data does nothing more.
     */
    internal fun handleRedeemedReward(result: Result<Coupon?>) {
        closeBottomSheet()
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    // Remembered so the coupon is selected after the merge, and so the list
                    // scrolls to it.
                    recentlyRedeemedReward = it
                    recentlyAddedCouponCode = it.couponCode
                    fetchCoupons(withRefresh = true, withAddPromo = true)
                    rewards?.let {
                        // The tracked value is the balance held in the cached rewards object.
                        track(Tracker.TrackableAction.REWARD_REDEEMED, mapOf("Value" to it.rewardAvailable))
                    }
                }
            }

            is Result.NetworkFailure -> {
                showNetworkFailureBottomSheet()
            }

            is Result.Failure -> {
                showRedeemFailureMessage(result.errorCode)
            }
        }
    }

    /**
     * Only the "balance_too_low" code gets the low-balance text. Any other code, including null,
     * gets the generic text. The message is attached to the reward card.
     */
    private fun showRedeemFailureMessage(errorCode: String?) {
        val errorMessageId = if (errorCode == "balance_too_low") {
            R.string.low_rewards_bottom_sheet_description
        } else {
            R.string.redeem_reward_failure_generic_message
        }
        updateErrorMessageForItem({ it is PromoScreenItem.RedeemRewardViewState }, resourceHelper.getString(errorMessageId))
    }

    internal fun fetchPromos(withRefresh: Boolean = false) {
        // The loading flag is published before the coroutine starts, so the spinner shows at once.
        isLoadingPromo = true
        _viewState.value = _viewState.value.copy(isLoadingPromo = isLoadingPromo)
        viewModelScope.launch(Dispatchers.Main) {
            val result = promoRepository.getPromos(withRefresh)
            // withRefresh doubles as isFromAddPromo, so a refreshing fetch also ends the add-promo
            // spinner and sets success.
            handleAllPromosResult(result, withRefresh)
        }
    }

    private fun showSuccessSnackBar(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            successSnackBarHostState.showSnackbar(message)
        }
    }

    fun updateCouponCode(isCodeAccepted: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isSuccess = isCodeAccepted
        )
    }

    fun updateCouponCodeError(isCodeRejected: Boolean = false, message: String = "") {
        _viewState.value = _viewState.value.copy(
            isError = isCodeRejected,
            errorMessage = message
        )
        trackPromoCodeEntered(promoCode, false, message)
    }

    /**
     * Replaces the list with coupons only, so any reward card is removed. It then marks the
     * applied coupon ACTIVE through updateCouponList with setActive set to true.
     */
    fun handleAllPromosResult(result: Result<List<Coupon>?>, isFromAddPromo: Boolean) {
        isLoadingPromo = false
        _viewState.value = _viewState.value.copy(isLoadingPromo = isLoadingPromo)
        when (result) {
            is Result.Success -> {
                val couponList = result.data
                    ?.filter { it.couponCode.isNotEmpty() }
                    ?.map { coupon ->
                        updateCouponExpirationText(coupon)
                    }
                if (!couponList.isNullOrEmpty()) {
                    val couponStates = toViewStateList(couponList)
                    // The position is an index in couponStates, which becomes the whole list here.
                    // It is -1 when the code is not found or the call is not from the add-promo
                    // path.
                    val newPositionToScrollToCouponCode = if (isFromAddPromo) {
                        couponStates
                            .firstOrNull { it.couponCode == recentlyAddedCouponCode }
                            ?.let { couponStates.indexOf(it) } ?: -1
                    } else {
                        -1
                    }
                    recentlyAddedCouponCode = null
                    promoScreenItems.clear()
                    promoScreenItems.addAll(couponStates)
                    _viewState.value = _viewState.value.copy(
                        showEmptyView = false,
                        promoScreenItems = promoScreenItems.toList(),
                        showDoneButton = true,
                        scrollToAddedCouponPosition = newPositionToScrollToCouponCode
                    )
                    updateCouponList(appliedCoupon?.couponCode, true)
                } else {
                    showEmptyView()
                }
            }

            is Result.Failure -> showEmptyView()

            is Result.NetworkFailure -> {
                resetLoadingIndicator()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
                showEmptyView()
            }
        }
        // Runs after every outcome, including failures.
        if (isFromAddPromo) {
            updateLoading(false)
            updateCouponCode(true)
        }
    }

    /**
     * A null coupon leaves the current selection as it is. An invalid coupon clears both the
     * applied coupon and the selected code.
     */
    private fun initializeCoupon(coupon: Coupon?) {
        coupon?.let {
            if (it.isValid) {
                appliedCoupon = it
                selectedCouponCode = it.couponCode
                updateCoupon(it)
            } else {
                appliedCoupon = null
                selectedCouponCode = null
            }
        }
    }

    /**
     * Clears inline errors on every item and publishes with isUpdatingPromo set to false.
     */
    internal fun hideErrors() {
        val newScreenItems: MutableList<PromoScreenItem> = arrayListOf()
        promoScreenItems.forEach { item ->
            val updatedItem = when (item) {
                is PromoScreenItem.CouponViewState -> item.copy(errorMessage = null)
                is PromoScreenItem.RedeemRewardViewState -> item.copy(errorMessage = null)
            }
            newScreenItems.add(updatedItem)
        }
        updatePromoScreenItems(newScreenItems, false)
    }

    /**
     * Hides the Done button while the sheet is open; closeBottomSheet shows it again.
     */
    private fun showPromoBottomSheet(bottomSheetViewState: PromoScreenItem.CouponViewState) {
        _viewState.value = _viewState.value.copy(
            selectedCouponState = bottomSheetViewState,
            bottomSheetType = BottomSheetType.COUPON,
            showDoneButton = false
        )
    }

    /**
     * Does nothing until mergeResult has stored the reward parameters. A missing rewards object
     * shows a balance of 0.
     */
    private fun showRedeemRewardBottomSheet() {
        rewardsParameters?.let {
            val rewardsAvailable = rewards?.rewardAvailable ?: 0
            val rewardsAvailableFormatted = formatHelper.getFormattedMonetaryValueWithSign(it.currencyISO, rewardsAvailable)
            val maximumRewardValue = formatHelper.getFormattedMonetaryValueWithSign(it.currencyISO, it.maximumRewardValue)

            val bottomSheetViewState = RedeemBottomSheetViewState(
                title = resourceHelper.getString(R.string.redeem_reward_bottom_sheet_title, rewardsAvailableFormatted),
                description = resourceHelper.getQuantityPluralString(
                    R.plurals.redeem_reward_bottom_sheet_message,
                    it.rewardExpirationDays,
                    it.rewardExpirationDays,
                    maximumRewardValue
                ),
                buttonText = resourceHelper.getString(R.string.redeem_apply_reward_button_title)
            )

            _viewState.value = _viewState.value.copy(
                bottomSheetType = BottomSheetType.REDEEM,
                redeemBottomSheetViewState = bottomSheetViewState,
                showDoneButton = false
            )
        }
    }

    /**
     * A null coupon only clears couponViewState. The other fields are left as they are.
     */
    private fun updateCoupon(coupon: Coupon?) {
        coupon?.let { it ->
            val updatedCoupon = it.copy(
                expirationDateTimeBottomSheetText = getFormattedExpirationDateAndTime(it.expirationDateTime),
                expirationDateTimeText = getFormattedShortExpirationDateAndTime(it.expirationDateTime)
            )
            _viewState.value = _viewState.value.copy(
                showEmptyView = false,
                showDoneButton = true,
                couponViewState = updatedCoupon.toState()
            )
        } ?: run {
            _viewState.value = _viewState.value.copy(couponViewState = null)
        }
    }

    private fun showEmptyView() {
        _viewState.value = _viewState.value.copy(
            showEmptyView = true,
            promoScreenItems = emptyList(),
            isLoadingPromo = false,
            showDoneButton = false
        )
    }

    private fun resetLoadingIndicator() {
        _viewState.value = _viewState.value.copy(showButtonProgressIndicator = false, isLoadingPromo = false)
    }

    /**
     * wasAlreadyApplied is false, so the estimate requests adding the redeemed coupon rather than
     * removing it.
     */
    internal fun applyRecentlyRedeemedRewardIfNeeded() {
        recentlyRedeemedReward?.let { coupon ->
            onCouponSelected(coupon.couponCode, false)
            recentlyRedeemedReward = null
        }
    }

    /**
     * An item is active when its code equals the applied coupon's code. The expiration texts are
     * refreshed from the coupon's expiration time.
     */
    private fun toViewStateList(viewStateSource: List<Coupon>) =
        viewStateSource.map { coupon ->
            updateCouponExpirationText(coupon)
                .toState(
                    active = coupon.couponCode == appliedCoupon?.couponCode
                )
        }

    /**
     * wasAlreadyApplied becomes the removeCoupon flag, so tapping the coupon that is already
     * applied requests an estimate without any coupon. The order is: clear errors, mark the
     * selection as in progress, then request the estimate.
     */
    fun onCouponSelected(
        couponCode: String,
        wasAlreadyApplied: Boolean,
    ) {
        hideErrors()
        // The trimmed code goes into requests and tracking, while selectedCouponCode keeps the raw
        // text for matching list items.
        promoCode = couponCode.trim()
        selectedCouponCode = couponCode
        updatePromoListSelection()
        updateEstimate(wasAlreadyApplied)
    }

    /**
     * Publishes with isUpdatingPromo set to true while the estimate is pending.
     */
    private fun updatePromoListSelection() {
        val newScreenItems: MutableList<PromoScreenItem> = arrayListOf()
        promoScreenItems.forEach { item ->
            val updatedItem = when (item) {
                is PromoScreenItem.CouponViewState -> item.updateStatus(selectedCouponCode)
                is PromoScreenItem.RedeemRewardViewState -> item
            }
            newScreenItems.add(updatedItem)
        }
        updatePromoScreenItems(newScreenItems, true)
    }

    /**
     * The tapped coupon gets setInProgress with its own isActive value. The applied coupon, if it
     * is a different item, gets setInProgress(true). All other items are unchanged.
     */
    private fun PromoScreenItem.CouponViewState.updateStatus(couponCode: String?): PromoScreenItem.CouponViewState {
        return when {
            isForCoupon(couponCode) -> {
                setInProgress(isActive)
            }

            isForCoupon(appliedCoupon?.couponCode) -> {
                setInProgress(true)
            }

            else -> {
                this
            }
        }
    }

    /**
     * Also removes the code and the session id from the base request, so later estimates are not
     * built on the rejected coupon. It then resets every coupon item and clears the coupon view
     * state.
     */
    private fun clearAppliedCouponData() {
        promoCode = ""
        appliedCoupon = null
        selectedCouponCode = null
        costEstimateRequest = costEstimateRequest?.copy(
            couponCode = null,
            promoSessionId = null,
        )
        resetCouponList()
        updateCoupon(null)
    }

    private fun resetCouponList() {
        val newScreenItems: MutableList<PromoScreenItem> = mutableListOf()
        promoScreenItems.forEach { item ->
            val updatedItem = when (item) {
                is PromoScreenItem.CouponViewState -> item.copy(couponStatus = CouponStatus.DEFAULT)
                is PromoScreenItem.RedeemRewardViewState -> item
            }
            newScreenItems.add(updatedItem)
        }
        updatePromoScreenItems(newScreenItems, false)
    }

    /**
     * Rebuilds the coupon items with updateStatus and leaves reward cards as they are. When no
     * code matches an item, every coupon item ends up DEFAULT.
     */
    private fun updateCouponList(
        actionCouponCode: String?,
        setActive: Boolean = false,
    ) {
        val newScreenItems: MutableList<PromoScreenItem> = arrayListOf()
        promoScreenItems.forEach { item ->
            val updatedItem = when (item) {
                is PromoScreenItem.CouponViewState -> updateStatus(item, actionCouponCode, setActive)
                is PromoScreenItem.RedeemRewardViewState -> item
            }
            newScreenItems.add(updatedItem)
        }
        updatePromoScreenItems(newScreenItems, false)
    }

    /**
     * ACTIVE needs a matching code and either an item that is already active or in progress, or a
     * forced setActive. Example: after a valid estimate, the tapped item is in progress and
     * matches, so it becomes ACTIVE while every other coupon becomes DEFAULT.
     */
    private fun updateStatus(
        couponViewState: PromoScreenItem.CouponViewState,
        couponCode: String?,
        setActive: Boolean,
    ): PromoScreenItem.CouponViewState {
        val isActiveOrInProgress = couponViewState.isActive || couponViewState.isOnProgress
        return couponViewState.copy(
            couponStatus = if (couponViewState.couponCode == couponCode && (isActiveOrInProgress || setActive)) {
                CouponStatus.ACTIVE
            } else {
                CouponStatus.DEFAULT
            }
        )
    }

    /**
     * Sets the message on the items the predicate accepts and keeps all other items, with their
     * own messages, unchanged.
     */
    private fun updateErrorMessageForItem(
        itemsForUpdate: (PromoScreenItem) -> Boolean,
        errorMessage: String,
    ) {
        val newScreenItems: MutableList<PromoScreenItem> = mutableListOf()
        promoScreenItems.forEach { item ->
            val updatedItem = if (itemsForUpdate(item)) {
                when (item) {
                    is PromoScreenItem.CouponViewState -> item.copy(errorMessage = errorMessage)
                    is PromoScreenItem.RedeemRewardViewState -> item.copy(errorMessage = errorMessage)
                }
            } else {
                item
            }
            newScreenItems.add(updatedItem)
        }
        updatePromoScreenItems(newScreenItems, false)
    }

    private fun updatePromoScreenItems(
        updatedScreenItems: List<PromoScreenItem>,
        isUpdatingPromo: Boolean = false,
    ) {
        promoScreenItems.clear()
        promoScreenItems.addAll(updatedScreenItems)
        _viewState.value = _viewState.value.copy(promoScreenItems = promoScreenItems.toList(), isUpdatingPromo = isUpdatingPromo)
    }

    /**
     * The session id is taken from the applied coupon, then from the base request, and otherwise
     * is blank. Example: no applied coupon and a base request whose session id is "s1" gives the
     * code with "s1", while a blank id gives the code with a null session. The result is null when
     * initialize has not set a base request.
     */
    internal fun getEstimateRequest(
        couponCode: String,
        isRemovePromo: Boolean,
    ): CostEstimateRequest? {
        val promoSessionId = appliedCoupon?.promoSessionId ?: costEstimateRequest?.promoSessionId ?: ""
        return when {
            // A removal keeps the session id, which may be blank here, and drops only the coupon
            // code.
            isRemovePromo -> costEstimateRequest?.copy(
                couponCode = null,
                promoSessionId = promoSessionId
            )
            promoSessionId.isBlank() -> costEstimateRequest?.copy(
                couponCode = couponCode,
                promoSessionId = null
            )
            else -> costEstimateRequest?.copy(
                couponCode = couponCode,
                promoSessionId = promoSessionId
            )
        }
    }

    /**
     * Controls only the button spinner, not the list loading flag.
     */
    internal fun updateLoading(visibility: Boolean) {
        _viewState.value = _viewState.value.copy(showButtonProgressIndicator = visibility)
    }

    private fun updateCouponExpirationText(coupon: Coupon) =
        coupon.copy(
            expirationDateTimeBottomSheetText = getFormattedExpirationDateAndTime(coupon.expirationDateTime),
            expirationDateTimeText = getFormattedShortExpirationDateAndTime(coupon.expirationDateTime)
        )

    /**
     * Gives a blank string when the time is null or the formatter returns null.
     */
    private fun getFormattedShortExpirationDateAndTime(time: ZonedDateTime?): String {
        time?.let {
            formatHelper.getFormattedDateAndTime(R.string.promo_apply_description, it)?.let { timeText -> return timeText }
        }
        return ""
    }

    /**
     * Uses the same format string as the short text. Passing false selects the formatter variant
     * that takes an explicit false flag.
     */
    private fun getFormattedExpirationDateAndTime(
        time: ZonedDateTime?,
        shouldTruncateZerosInTime: Boolean = true,
    ): String {
        time?.let {
            val expireTime = if (shouldTruncateZerosInTime) {
                formatHelper.getFormattedDateAndTime(R.string.promo_apply_description, it)
            } else {
                formatHelper.getFormattedDateAndTime(R.string.promo_apply_description, it, false)
            }
            expireTime?.let { return expireTime }
        }
        return ""
    }

    private fun showNetworkFailureBottomSheet() {
        showBottomSheet(
            BottomSheetData(
                titleText = resourceHelper.getString(R.string.no_connection_sheet_title),
                promptText = resourceHelper.getString(R.string.no_connection_sheet_description),
                buttonLabel = resourceHelper.getString(R.string.got_it),
                showCancelView = true,
            )
        )
    }

    /**
     * Every entry attempt is tracked with the code, whether it was valid, and the error text
     * (blank on success).
     */
    fun trackPromoCodeEntered(promoCode: String, isValid: Boolean = false, error: String = "") {
        tracker.track(
            Tracker.TrackableAction.PROMO_CODE_ENTERED,
            EventAttribute("Promo Code", promoCode),
            EventAttribute("Valid", isValid),
            EventAttribute("Error", error),
        )
    }

    /**
     * The sheet is marked as loading first, which makes handleBackPressedDispatcherAction ignore
     * back presses until the request ends.
     */
    fun onRedeemClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            _viewState.update {
                val redeemBottomSheetViewState = viewState.value.redeemBottomSheetViewState
                it.copy(
                    redeemBottomSheetViewState = redeemBottomSheetViewState?.copy(isLoading = true),
                    bottomSheetType = BottomSheetType.REDEEM
                )
            }
            rewards?.let {
                // The redeem request asks for the full available balance in the rewards currency,
                // for the selected account.
                val request = RedeemRewardRequest(
                    it.currencyIso,
                    accountRepository.getSelectedAccountId(),
                    it.rewardAvailable
                )
                handleRedeemedReward(rewardsRepository.redeemRewards(request))
            }
            // Runs even when rewards is null and no request was sent, which removes the redeem
            // sheet's state.
            _viewState.update {
                it.copy(redeemBottomSheetViewState = null)
            }
        }
    }

    /**
     * Does nothing when no base request exists. The result handler always ends the button spinner.
     */
    fun updateEstimate(removeCoupon: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            getEstimateRequest(promoCode, removeCoupon)?.let {
                handleCostEstimateResult(costEstimateRepository.getCostEstimate(it))
            }
        }
    }

    fun addPromoByCouponCode(promoCode: String) {
        viewModelScope.launch(Dispatchers.Main) {
            addPromoByCouponCodeBody(promoCode, null, null)
        }
    }

    /**
     * A success with null data does nothing. A failure shows the server message, or the default
     * text, as a visible inline error.
     */
    fun handleAddPromoResult(result: Result<Coupon?>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    recentlyAddedCouponCode = it.couponCode
                    showSuccessSnackBar(resourceHelper.getString(R.string.promo_added))
                    fetchCoupons(withRefresh = true, withAddPromo = true)
                }
            }

            is Result.Failure -> handleCouponCodeError(result.message ?: resourceHelper.getString(R.string.promo_error_description), true)

            is Result.NetworkFailure -> {
                // A network failure hides the inline error and reports the failure through the
                // snackbar instead.
                handleCouponCodeError()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
            }
        }
    }

    fun onScroll() {
        // Reset right after scrolling, so the same position does not trigger the scroll again.
        _viewState.value = _viewState.value.copy(scrollToAddedCouponPosition = -1)
    }

    fun startStopPageTrackingForRedeemBottomSheet(start: Boolean) {
        composeViewTracking(TrackedScreen.REWARDS_STORE_REDEEM, start)
    }

    fun showLearnMore(url: String) {
        openCustomTabsUrl(url)
    }

    fun closeBottomSheet() {
        resetBottomSheetType()
        _viewState.value = _viewState.value.copy(selectedCouponState = null, showDoneButton = true)
    }

    fun resetBottomSheetType() {
        _viewState.value = _viewState.value.copy(
            bottomSheetType = BottomSheetType.NONE,
            redeemBottomSheetViewState = _viewState.value.redeemBottomSheetViewState?.copy(
                isLoading = false
            )
        )
    }

    /**
     * Back handling, in order of priority: close the add-promo view, ignore the press while a
     * redemption is loading, close any open sheet, then leave the screen.
     */
    fun handleBackPressedDispatcherAction(
        showAddPromoComposeView: Boolean,
        onShowAddPromoComposeViewChanged: (Boolean) -> Unit,
    ) {
        if (showAddPromoComposeView) {
            onShowAddPromoComposeViewChanged(false)
        } else if (_viewState.value.redeemBottomSheetViewState?.isLoading == true) {
            // do nothing
        } else if (_viewState.value.bottomSheetType != BottomSheetType.NONE) {
            closeBottomSheet()
        } else {
            navigateBack()
        }
    }

    /**
     * The call with no argument is the Boolean overload and resets isSuccess. Every branch ends
     * with the button spinner stopped.
     */
    fun handleCostEstimateResult(costEstimateResult: CostEstimateResult) {
        when (costEstimateResult) {
            is CostEstimateResult.Success -> updateCouponCode(costEstimateResult.estimate)
            is CostEstimateResult.NetworkFailure -> {
                updateCouponCode()
                // On a network failure the applied coupon is kept. Re-running the statuses with
                // its code leaves it ACTIVE and resets the in-progress selection to DEFAULT.
                updateCouponList(appliedCoupon?.couponCode)
                resetLoadingIndicator()
                showNetworkFailureBottomSheet()
            }

            else -> {
                updateCouponCode()
                // The message must be set before clearAppliedCouponData, because it locates the
                // item through selectedCouponCode, which the clear sets to null.
                showCouponFailureMessage()
                trackPromoCodeEntered(promoCode, false, resourceHelper.getString(R.string.promo_error_description))
                clearAppliedCouponData()
            }
        }
        updateLoading(false)
    }

    /**
     * A valid coupon becomes the applied one and is tracked. An invalid one is reported and
     * cleared, and an estimate with no coupon clears the applied data.
     */
    private fun updateCouponCode(estimate: Estimate) {
        val coupon = estimate.coupon?.let { updateCouponExpirationText(it) }
        coupon?.let { couponResult ->
            if (couponResult.isValid) {
                appliedCoupon = couponResult
                updateCouponList(couponResult.couponCode)
                updateCoupon(couponResult)
                updateCouponCode(true)
                trackPromoCodeEntered(promoCode, true)
                track(Tracker.TrackableAction.COUPON_APPLIED, mapOf("Type" to couponResult.type))
            } else {
                // The error is shown before the clear for the same reason: the item is found
                // through selectedCouponCode.
                showCouponFailureMessage(couponResult.errorMessage)
                trackPromoCodeEntered(promoCode, false, couponResult.errorMessage ?: "")
                clearAppliedCouponData()
                // Only the "CouponExpired" reason triggers a refreshed fetch. Any other reason
                // just resets the success flag.
                if (couponResult.rejectionReason == "CouponExpired") {
                    fetchCoupons(withRefresh = true)
                } else {
                    updateCouponCode()
                }
            }
        } ?: clearAppliedCouponData()
    }

    /**
     * A non-empty server message wins. Otherwise the text depends on whether the selected item is
     * a reward coupon.
     */
    private fun showCouponFailureMessage(
        errorMessage: String? = null,
    ) {
        val finalErrorMessage: String = if (!errorMessage.isNullOrEmpty()) {
            errorMessage
        } else {
            if (promoScreenItems
                    .firstOrNull { it is PromoScreenItem.CouponViewState && it.couponCode == selectedCouponCode }
                    .let { it as? PromoScreenItem.CouponViewState }?.isReward == true
            ) {
                resourceHelper.getString(R.string.reward_apply_error_description)
            } else {
                resourceHelper.getString(R.string.promo_error_description)
            }
        }
        updateErrorMessageForItem({ it is PromoScreenItem.CouponViewState && it.couponCode == selectedCouponCode }, finalErrorMessage)
    }

    fun navigateBack() {
        // Posting emptyCoupon when nothing is applied means the screen always receives a coupon
        // value.
        navigateBackEvent.postValue(appliedCoupon ?: emptyCoupon)
    }

    /**
     * The sheet is closed before the link opens.
     */
    fun showPolicyBottomSheet(url: String) {
        closeBottomSheet()
        openCustomTabsUrl(url)
    }

    /**
     * Inline errors are cleared before either sheet is shown.
     */
    fun showDetailsBottomSheet(state: PromoRewardState) {
        hideErrors()
        when (state) {
            is PromoRewardState.RedeemRewardState -> showRedeemRewardBottomSheet()
            is PromoRewardState.CouponState -> showPromoBottomSheet(state.couponViewState)
        }
    }

    fun resetErrorFlag() {
        // Clears only the error flag and keeps errorMessage.
        _viewState.value = viewState.value.copy(isError = false)
    }
}
