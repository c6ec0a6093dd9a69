/*
 * Holds the promotion screen's state and coordinates the promo and cost estimate repositories.
 * initialize stores the cost estimate request and applies any valid incoming coupon, then loads
 * the account currency and, after it, the promo list. Selecting a coupon marks cards as in
 * progress and requests a new estimate with the code added or removed. The result becomes an
 * applied coupon, a cleared selection or an error snackbar. Adding a code calls the promo
 * repository and then refetches the list so the new coupon's position can be found. All screen
 * state is a single MutableStateFlow replaced by copy, and every coroutine launched here runs on
 * Dispatchers.Main.
 */
package com.dranoza.dranoza.ui.book.review.promotion

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CostEstimateRepository
import com.dranoza.dranoza.api.repositories.CostEstimateResult
import com.dranoza.dranoza.api.repositories.PromoRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.Coupon
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.emptyCoupon
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch


/**
 * Holds the rejection reason for an expired coupon; updateCouponCode compares the estimate's
 * rejectionReason against the same text.
 */
const val EXPIRED_CODE_MESSAGE = "CouponExpired"

class PromotionViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val costEstimateRepository: CostEstimateRepository,
    private val promoRepository: PromoRepository,
    private val formatHelper: FormatHelper,
    var accountRepository: AccountRepository
) : BaseViewModel(tools) {

    /**
     * Each update reads the current value and replaces it with a copy. Two updates in a row
     * therefore each have to re-read _viewState.value, or the second would discard the first one's
     * fields.
     */
    private val _viewState = MutableStateFlow(PromotionViewState())
    val viewState = _viewState.asStateFlow()

    var vehicleId: String = ""
    /**
     * Set from the cost estimate request; it stays blank when the request has no country code.
     */
    var vehicleCountryCode: String = ""

    /**
     * One-shot event that carries the coupon back to the caller. navigateBack posts emptyCoupon
     * when nothing is applied, so the receiver always gets a value.
     */
    val navigateBackEvent = SingleLiveEvent<Coupon>()

    private var isLoadingPromo: Boolean = false
    var costEstimateRequest: CostEstimateRequest? = null
    var promoCode: String = ""
    private var currencyIso = ""

    /**
     * Shared with the screen, which draws the snackbars for these hosts; showSnackbar on them
     * suspends until the snackbar is dismissed.
     */
    var errorSnackBarHostState = SnackbarHostState()
    var successSnackBarHostState = SnackbarHostState()

    /**
     * Coupon currently applied to the estimate; null means none. It is set from a valid incoming
     * coupon or a valid estimate and cleared on removal, rejection or a non-network estimate
     * failure.
     */
    var appliedCoupon: Coupon? = null

    /**
     * Id of the coupon last tapped. updateCouponCode writes it over the id of the coupon returned
     * in the estimate, so it must be set before the estimate request is sent.
     */
    private var selectedPromoId: String? = null

    /**
     * Coupon returned by addPromoRequest, kept until the refetched list is searched for it.
     * onScroll and an expired-coupon rejection clear it.
     */
    private var recentlyAddedCoupon: Coupon? = null

    /**
     * Null data does nothing. Coupon state is set synchronously. The currency is fetched before
     * the promo list in the same coroutine because getAllPromos receives currencyIso, which would
     * otherwise still be its empty initial value.
     */
    fun initialize(data: PromotionNavigationRequest?) {
        data?.let {
            costEstimateRequest = it.costEstimateRequest
            vehicleCountryCode = it.costEstimateRequest.vehicleCountryCode ?: ""
            initializeCoupon(it.coupon)

            viewModelScope.launch(Dispatchers.Main) {
                getCurrencyIso()
                fetchAllPromos()
            }
        }
    }

    /**
     * A null coupon leaves any earlier selection untouched. An invalid coupon clears both the
     * applied coupon and the selected id without changing the view state.
     */
    private fun initializeCoupon(coupon: Coupon?) {
        coupon?.let {
            if (it.isValid()) {
                appliedCoupon = coupon
                selectedPromoId = coupon.id
                updateCoupon(coupon)
            } else {
                appliedCoupon = null
                selectedPromoId = null
            }
        }
    }

    /**
     * Forgets the newly added coupon and sets newCouponPosition to -1, the value used when there
     * is no position.
     */
    fun onScroll() {
        recentlyAddedCoupon = null
        _viewState.value = _viewState.value.copy(newCouponPosition = -1)
    }

    private suspend fun getCurrencyIso() {
        val account = accountRepository.getSelectedAccount()
        currencyIso = account.currencyIso.orEmpty()
    }

    /**
     * Sets the list-loading flag at once, before the coroutine runs. A refresh also turns on the
     * general isLoading flag; handleAllPromosResult turns it off again because the same refresh
     * value arrives there as isFromAddPromo.
     */
    private fun fetchAllPromos(refresh: Boolean = false) {
        isLoadingPromo = true
        _viewState.value = _viewState.value.copy(
            isLoadingPromoList = isLoadingPromo
        )
        viewModelScope.launch(Dispatchers.Main) {
            if (refresh) {
                updateLoading(true)
            }
            val result = promoRepository.getAllPromos(refresh, currencyIso)
            handleAllPromosResult(result, refresh)
        }
    }

    /**
     * Maps each coupon to view state with its expiration text formatted again from
     * expirationDatetime. The text replaces any couponExpiration the coupon already had, with the
     * same result for the same date.
     */
    private fun convertToCouponViewState(coupons: List<Coupon>): List<CouponViewState> {
        val couponList = mutableListOf<CouponViewState>()
        coupons.forEach {
            val expireText = getFormattedExpirationDateAndTime(it.expirationDatetime)
            couponList.add(it.copy(couponExpiration = expireText).toState())
        }
        return couponList
    }

    /**
     * Returns an empty string when there is no expiration date, which lets the card hide its date
     * line through isNotEmpty.
     */
    private fun getFormattedExpirationDateAndTime(expirationDatetime: ZonedDateTime?): String {
        return expirationDatetime?.let {
            val format = R.string.trip_date_time_defined
            formatHelper.getFormattedDateAndTime(format, it)
        }.orEmpty()
    }

    fun handleAllPromosResult(result: Result<List<Coupon>>, isFromAddPromo: Boolean) {
        isLoadingPromo = false
        _viewState.value = _viewState.value.copy(
            isLoadingPromoList = false
        )
        when (result) {
            is Result.Success -> {
                val couponList = mutableListOf<Coupon>()
                // Drops coupons with empty ids first. A null list, or one with no coupons left
                // after filtering, shows the empty view instead of the list.
                result.data?.filter { it.id.isNotEmpty() }?.let {
                    if (it.isNotEmpty()) {
                        it.forEach { coupon ->
                            val expiration = getFormattedExpirationDateAndTime(coupon.expirationDatetime)
                            couponList.add(coupon.copy(couponExpiration = expiration))
                        }

                        val listOfCoupons = convertToCouponViewState(couponList)
                        // Looks for the added coupon only on refresh. find returns null when it is
                        // missing, and indexOf(null) then gives -1. For example, a new coupon that
                        // ends up third in the list gives position 2.
                        val recentlyAddedCouponIndex = if (isFromAddPromo) {
                            listOfCoupons.indexOf(listOfCoupons.find { it.id == recentlyAddedCoupon?.id })
                        } else {
                            -1
                        }
                        _viewState.value = _viewState.value.copy(
                            showError = false, couponsViewState = listOfCoupons, showPromoList = true,
                            newCouponPosition = recentlyAddedCouponIndex
                        )
                        // After the list is published, the applied coupon, if any, is forced to
                        // ACTIVE and every other card goes to DEFAULT, so statuses match
                        // appliedCoupon again.
                        updateCouponList(appliedCoupon?.id, true)
                    } else {
                        updateEmptyView(true)
                    }
                } ?: updateEmptyView(true)
            }
            is Result.Failure -> {
                updateEmptyView(true)
            }
            is Result.NetworkFailure -> {
                // A network failure also clears both loading flags and shows a snackbar before the
                // empty view; a plain failure only shows the empty view.
                resetLoadingIndicator()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
                updateEmptyView(true)
            }
        }

        // On refresh, loading always ends here, whatever the fetch result. Success is reported
        // only when an added coupon is still pending.
        if (isFromAddPromo) {
            updateLoading(false)
            updateCouponCodeSuccess(recentlyAddedCoupon != null)
        }
    }

    private fun resetLoadingIndicator() {
        _viewState.value = _viewState.value.copy(
            isLoading = false, isLoadingPromoList = false
        )
    }

    fun showPromoBottomSheet(state: CouponViewState?) {
        _viewState.value = _viewState.value.copy(
            showPromoBottomSheet = true, bottomSheetCouponViewState = state
        )
    }

    fun closePromoBottomSheet() {
        _viewState.value = _viewState.value.copy(showPromoBottomSheet = false, bottomSheetCouponViewState = null)
    }

    /**
     * Loading ends before any branch runs. Success marks the single coupon view REMOVED and
     * forgets the selection. Failure marks it REMOVED_FAIL and keeps the list visible. A network
     * failure puts its status back to DEFAULT.
     */
    fun handleCancelPromoResult(cancelPromoResult: Result<*>) {
        updateLoading(false)
        when (cancelPromoResult) {
            is Result.Success -> {
                updateRemoveCodeSuccess()
                selectedPromoId = null
                appliedCoupon = null
            }
            is Result.Failure -> {
                updateRemoveCodeFailure()
            }
            is Result.NetworkFailure -> {
                val couponsViewState = _viewState.value.couponViewState?.copy(couponStatus = CouponStatus.DEFAULT)
                _viewState.value = _viewState.value.copy(couponViewState = couponsViewState)
            }
        }
    }

    /**
     * Removes every trace of the applied coupon: the code, the selection, the promo fields of the
     * stored request (so later estimates carry no code), every card status and the single coupon
     * view.
     */
    private fun clearAppliedCouponData() {
        promoCode = ""
        appliedCoupon = null
        selectedPromoId = null
        costEstimateRequest = costEstimateRequest?.copy(promoCode = null, promoId = null, promoSessionId = null)
        resetCouponList()
        updateCoupon(null)
    }

    /**
     * Puts every card back to DEFAULT and clears the dimmed-card flag.
     */
    private fun resetCouponList() {
        val couponsViewStateList = _viewState.value.couponsViewState
        val newCouponList = mutableListOf<CouponViewState>()
        couponsViewStateList.forEach {
            newCouponList.add(it.copy(couponStatus = CouponStatus.DEFAULT))
        }
        _viewState.value = _viewState.value.copy(
            couponsViewState = newCouponList, isCardDimView = false
        )
    }

    /**
     * A card becomes ACTIVE only if its id matches and it was active or in progress, or if
     * setActive is true and the id matches. Every other card, including a matching one that was
     * idle, becomes DEFAULT. The dimmed-card flag is always cleared.
     */
    private fun updateCouponList(activeItemId: String?, setActive: Boolean = false) {
        val couponsList = _viewState.value.couponsViewState
        val newCouponList = mutableListOf<CouponViewState>()
        couponsList.forEach {
            val status = if ((it.id == activeItemId && (it.isActive || it.isOnProgress)) || (it.id == activeItemId && setActive)) {
                CouponStatus.ACTIVE
            } else {
                CouponStatus.DEFAULT
            }
            newCouponList.add(it.copy(couponStatus = status))
        }
        _viewState.value = _viewState.value.copy(couponsViewState = newCouponList, isCardDimView = false)
    }

    fun navigateBack() {
        navigateBackEvent.postValue(appliedCoupon ?: emptyCoupon)
    }

    /**
     * Takes the estimate's coupon, stamped with selectedPromoId and a formatted expiration. A
     * valid coupon is applied, marked active and tracked as valid. An invalid one shows its error,
     * is tracked and clears all applied data. An expired rejection also refetches the list, and
     * any other rejection resets the success flag. If the estimate has no coupon, all applied data
     * is cleared.
     */
    private fun updateCouponCode(estimate: Estimate) {
        val coupon = estimate.coupon?.let {
            val expirationText = getFormattedExpirationDateAndTime(it.expirationDatetime)
            it.copy(id = selectedPromoId.orEmpty(), couponExpiration = expirationText)
        }
        coupon?.let {
            if (it.isValid()) {
                appliedCoupon = it
                updateCouponList(it.id)
                updateCoupon(it)
                updateCouponCodeSuccess(isCodeAccepted = true)
                trackPromoCodeEntered(promoCode, isValid = true)
            } else {
                showErrorSnackBar(it.errorMessage.orEmpty())
                trackPromoCodeEntered(promoCode, error = it.errorMessage.orEmpty())
                clearAppliedCouponData()
                if (it.rejectionReason == "CouponExpired") {
                    recentlyAddedCoupon = null
                    fetchAllPromos(refresh = true)
                } else {
                    updateCouponCodeSuccess()
                }
            }
        } ?: clearAppliedCouponData()
    }

    fun updateCouponCodeError(isCodeRejected: Boolean = false, message: String = "") {
        _viewState.value = _viewState.value.copy(
            isCouponCodeNotApplied = isCodeRejected, couponCodeErrorMessage = message
        )
        trackPromoCodeEntered(promoCode, error = message)
    }

    fun updateCouponCodeSuccess(isCodeAccepted: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isCouponCodeAdded = isCodeAccepted
        )
    }

    // Marks the tapped coupon as in progress and the previously applied one as leaving
    private fun updatePromoListSelection(couponId: String) {
        val applyCouponId = appliedCoupon?.id
        val couponList = _viewState.value.couponsViewState
        val newCouponList = mutableListOf<CouponViewState>()
        couponList.forEach {
            // For example, with coupon A applied and B tapped, B becomes IN_PROGRESS, A becomes
            // OUT_PROGRESS and the others keep their status. Tapping A itself while it is active
            // makes only A OUT_PROGRESS. isCardDimView stays true until updateCouponList or
            // resetCouponList clears it.
            val status = when {
                it.id == couponId -> {
                    if (!it.isActive) {
                        CouponStatus.IN_PROGRESS
                    } else {
                        CouponStatus.OUT_PROGRESS
                    }
                }
                applyCouponId != null && applyCouponId != couponId && it.id == applyCouponId -> {
                    CouponStatus.OUT_PROGRESS
                }
                else -> {
                    it.couponStatus
                }
            }
            newCouponList.add(it.copy(couponStatus = status))
        }

        _viewState.value = _viewState.value.copy(
            isCardDimView = true, couponsViewState = newCouponList
        )
    }

    /**
     * Marks the single coupon view REMOVED with its expiration text blanked, and switches the
     * screen from the list to the empty view.
     */
    fun updateRemoveCodeSuccess() {
        val couponsViewState = _viewState.value.couponViewState?.copy(couponStatus = CouponStatus.REMOVED, couponExpiration = "")
        _viewState.value = _viewState.value.copy(
            couponViewState = couponsViewState, showError = true, showPromoList = false
        )
    }

    fun updateRemoveCodeFailure() {
        val couponsViewState = _viewState.value.couponViewState?.copy(couponStatus = CouponStatus.REMOVED_FAIL)
        _viewState.value = _viewState.value.copy(
            couponViewState = couponsViewState, showError = false, showPromoList = true
        )
    }

    fun showLearnMore(url: String) {
        openCustomTabsUrl(url)
    }

    fun resetErrorFlag() {
        _viewState.value = viewState.value.copy(isCouponCodeNotApplied = false)
    }

    /**
     * Keeps the two flags opposite: showing the empty view always hides the list, and the other
     * way round.
     */
    private fun updateEmptyView(shouldShowEmptyView: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            showError = shouldShowEmptyView,
            showPromoList = !shouldShowEmptyView
        )
    }

    /**
     * The selection id and card marks are updated before the estimate request. updatePromoOnSelect
     * starts its own coroutine, so this one ends without waiting for the request.
     */
    fun onPromoSelected(couponId: String, couponCode: String, isActive: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            selectedPromoId = couponId
            updatePromoListSelection(couponId)
            updatePromoOnSelect(couponCode, isActive)
        }
    }

    // An active coupon is being removed, so no code is sent; a blank session id is dropped when applying
    private fun getEstimateRequest(couponCode: String, isActive: Boolean): CostEstimateRequest? {
        // Uses the applied coupon's session id first, then the request's, then an empty string.
        val promoSessionId = appliedCoupon?.promoSessionId ?: costEstimateRequest?.promoSessionId.orEmpty()

        return if (isActive) {
            costEstimateRequest?.copy(promoCode = null, promoId = null, promoSessionId = promoSessionId)
        } else {
            costEstimateRequest?.copy(
                promoCode = couponCode, promoId = null,
                promoSessionId = if (promoSessionId.isNullOrBlank()) null else promoSessionId
            )
        }
    }

    /**
     * Returns silently before loading starts if there is no stored request. The trimmed code is
     * kept for tracking before the request is built.
     */
    fun updatePromoOnSelect(couponCode: String, isActive: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            costEstimateRequest ?: return@launch
            promoCode = couponCode.trim()
            updateLoading(true)
            val estimateRequest = getEstimateRequest(couponCode, isActive) ?: return@launch
            val costEstimateResult = costEstimateRepository.getCostEstimate(estimateRequest)
            handleCostEstimateResult(costEstimateResult)
        }
    }

    /**
     * Stores the trimmed code for tracking and sends the trimmed code with the current currency.
     * The result handler decides whether the list is refetched.
     */
    fun addPromoByCouponCode(promoCode: String) {
        this.promoCode = promoCode.trim()
        viewModelScope.launch(Dispatchers.Main) {
            updateLoading(true)
            val addPromoResult = promoRepository.addPromoRequest(promoCode.trim(), currencyIso)
            handleAddPromoResult(addPromoResult)
        }
    }

    /**
     * Success with data remembers the coupon, shows a snackbar and refetches with refresh set, so
     * the list can locate it and loading ends in handleAllPromosResult. A failure uses the
     * server's message, or a fallback string, and marks the code as rejected. A network failure
     * clears loading and shows a snackbar without marking a rejection.
     */
    fun handleAddPromoResult(result: Result<Coupon>) {
        when (result) {
            is Result.Success -> {
                result.data?.let {
                    recentlyAddedCoupon = it
                    showSuccessSnackBar(resourceHelper.getString(R.string.promo_added))
                    fetchAllPromos(refresh = true)
                }
            }
            is Result.Failure -> {
                val errorMessage = result.message ?: resourceHelper.getString(R.string.promo_error_description)
                handleCouponCodeError(errorMessage, true)
            }
            is Result.NetworkFailure -> {
                handleCouponCodeError()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
            }
        }
    }

    /**
     * Any non-success result resets the added flag. A network failure keeps the applied coupon and
     * restores the card statuses to it. Every other failure clears the applied coupon entirely and
     * tracks the generic error. Loading is switched off at the end in every case.
     */
    fun handleCostEstimateResult(costEstimateResult: CostEstimateResult) {
        if (costEstimateResult is CostEstimateResult.Success) {
            updateCouponCode(costEstimateResult.estimate)
        } else {
            val networkError = costEstimateResult is CostEstimateResult.NetworkFailure
            updateCouponCodeSuccess()
            if (networkError) {
                updateCouponList(appliedCoupon?.id)
                resetLoadingIndicator()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_network_error_text))
            } else {
                clearAppliedCouponData()
                showErrorSnackBar(resourceHelper.getString(R.string.promo_error_description))
                trackPromoCodeEntered(promoCode, error = resourceHelper.getString(R.string.promo_error_description))
            }
        }
        updateLoading(false)
    }

    /**
     * Launched in its own coroutine because showSnackbar suspends until the snackbar is dismissed,
     * so callers return at once.
     */
    private fun showSuccessSnackBar(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            successSnackBarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
        }
    }

    private fun showErrorSnackBar(message: String) {
        viewModelScope.launch(Dispatchers.Main) {
            errorSnackBarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short)
        }
    }

    /**
     * Clears loading and the added flag, records whether the code was rejected along with its
     * message, and tracks the error.
     */
    private fun handleCouponCodeError(errorMessage: String = "", isCouponRejected: Boolean = false) {
        _viewState.value = _viewState.value.copy(
            isLoading = false, isCouponCodeAdded = false,
            isCouponCodeNotApplied = isCouponRejected, couponCodeErrorMessage = errorMessage
        )
        trackPromoCodeEntered(promoCode, error = errorMessage)
    }

    private fun updateLoading(loadingState: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = loadingState)
    }

    /**
     * Sends one PROMO_CODE_ENTERED event with the code, validity and error text. The defaults mean
     * an unspecified call is logged as invalid with an empty error.
     */
    fun trackPromoCodeEntered(promoCode: String, isValid: Boolean = false, error: String = "") {
        tracker.track(
            Tracker.TrackableAction.PROMO_CODE_ENTERED,
            EventAttribute(key = "Promo Code", value = promoCode),
            EventAttribute(key = "Valid", value = isValid),
            EventAttribute(key = "Error", value = error)
        )
    }

    /**
     * A coupon shows its view with a freshly formatted expiration and switches back to the list;
     * null only clears the coupon view and leaves the list and empty-view flags as they are.
     */
    private fun updateCoupon(coupon: Coupon?) {
        if (coupon != null) {
            val expirePromoText = getFormattedExpirationDateAndTime(coupon.expirationDatetime)
            _viewState.value = _viewState.value.copy(
                showError = false, showPromoList = true, couponViewState = coupon.copy(couponExpiration = expirePromoText).toState()
            )
        } else {
            _viewState.value = _viewState.value.copy(couponViewState = null)
        }
    }
}
