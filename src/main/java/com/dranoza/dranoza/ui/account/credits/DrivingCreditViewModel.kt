/*
 * Loads the selected account's driving credit balance and turns it into one view state for the
 * credits screen. onResume reads the cached driver and asks for a fresh balance. The request first
 * posts a loading state, then fetches on the main dispatcher and passes the result to
 * handleDrivingCreditBalanceResult. A success that carries a balance shows the formatted total and
 * the credit items sorted by expiry. Other results show an unavailable text, and network errors
 * also fire the error snackbar action. Every update that is not the loading one tracks a viewed
 * event, and the stored driver decides which learn-more page opens.
 */
package com.dranoza.dranoza.ui.account.credits

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.CreditBalance
import com.dranoza.dranoza.model.CreditItem
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.NO_CREDIT
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrivingCreditViewModel @Inject constructor(
    tools: BaseViewModelTools,
    val accountRepository: AccountRepository,
    private val driverRepository: DriverRepository,
    val drivingCreditRepository: DrivingCreditRepository,
    private val formatHelper: FormatHelper,
    private val timeHelper: TimeHelper
) : BaseViewModel(tools) {

    /**
     * Set only in onResume; while it is null, showLearnMorePage opens the US page.
     */
    var driver: Driver? = null
    /**
     * Starts non-null, which updateViewState relies on, because it copies the current value.
     */
    val viewState = MutableLiveData(DrivingCreditViewState())

    val navigateToAddCreditAction = SingleLiveAction()
    val navigateToRedeemPromoAction = SingleLiveAction()
    val showErrorSnackBarAction = SingleLiveAction()

    private fun createSortedByExpiryDateStates(unsorted: List<CreditItem>): List<CreditItemViewState> {
        // Credits without an expiry date go last, the rest by earliest expiry
        val sorted = unsorted.sortedWith(compareBy({ it.expiry == null }, { it.expiry }))
        return sorted.map {
            val expiryDate = it.expiry
            CreditItemViewState(
                name = it.description,
                creditBalance = formatHelper.getFormattedMonetaryValueByIso(
                    it.currencyIso,
                    it.balance
                ).toString(),
                expiryString = expiryDate?.let { date ->
                    resourceHelper.getString(
                        R.string.wallet_credit_expires,
                        timeHelper.slashFormatDate(date)
                    )
                } ?: resourceHelper.getString(R.string.wallet_credit_without_expiration),
                twoWeeksExpiryPeriod = timeHelper.inRangeOfDays(it.expiry, 14)
            )
        }
    }

    private fun handleDrivingCreditBalanceReceived(drivingCreditBalance: CreditBalance) {
        val currencyIso = accountRepository.selectedAccount.currencyIso
        // Only CAD, GBP and USD pick a balance field. Any other or null currency shows NO_CREDIT,
        // while the item list is still filtered by that ISO.
        val drivingCreditsBalance = when (currencyIso) {
            "CAD" -> drivingCreditBalance.canadianDollar
            "GBP" -> drivingCreditBalance.britishPound
            "USD" -> drivingCreditBalance.usDollar
            else -> NO_CREDIT
        }
        val drivingCreditBalanceText: CharSequence =
            formatHelper.getFormattedCost(drivingCreditsBalance)
        updateViewState(
            drivingCreditBalanceText = drivingCreditBalanceText,
            creditStates = createSortedByExpiryDateStates(
                drivingCreditBalance.creditItemsByCurrencyIso(currencyIso.orEmpty())
            ),
        )
    }

    private fun handleNoDrivingCreditBalance() {
        updateViewState(
            drivingCreditBalanceText = resourceHelper.getString(R.string.driving_credit_unavailable),
        )
    }

    /**
     * Omitted arguments reset their fields, so a call with only a text clears the credit list and
     * the loading flag.
     */
    private fun updateViewState(
        drivingCreditBalanceText: CharSequence = "",
        creditStates: List<CreditItemViewState>? = null,
        loading: Boolean = false
    ) {
        // The arguments are positional: balance text, credit items, loading.
        viewState.value = viewState.value?.copy(
            drivingCreditBalanceText.toString(),
            creditStates,
            loading
        )
        // Runs on every update except the loading one, so a single request tracks this event
        // once.
        if (!loading) {
            tracker.track(
                Tracker.TrackableAction.DRIVING_CREDIT_VIEWED,
                EventAttribute("Account Id", accountRepository.selectedAccount.id)
            )
        }
    }

    fun handleDrivingCreditBalanceResult(result: DrivingCreditRepositoryResult) {
        when (result) {
            is DrivingCreditRepositoryResult.Success -> {
                // A success with a null balance never calls updateViewState, so loading stays
                // shown and nothing is tracked.
                result.drivingCreditBalance?.let { handleDrivingCreditBalanceReceived(it) }
            }

            is DrivingCreditRepositoryResult.NetworkError -> {
                showErrorSnackBarAction.call()
                handleNoDrivingCreditBalance()
            }

            else -> handleNoDrivingCreditBalance()
        }
    }

    fun onAddClicked(fromAccount: Boolean) {
        if (fromAccount) {
            navigateToRedeemPromoAction.call()
        } else {
            navigateToAddCreditAction.call()
        }
    }

    fun onResume() {
        val cachedDriver = driverRepository.cachedResult
        driver = cachedDriver?.driver
        // Resume always skips the cache, so returning to the screen refetches the balance.
        requestDrivingCreditBalance(true)
    }

    @VisibleForTesting
    fun requestDrivingCreditBalance(doNotUseCache: Boolean = false) {
        updateViewState(loading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // Any exception from the fetch or its handling is caught and dropped, which leaves the
            // loading state shown.
            runCatching {
                val result = drivingCreditRepository.getDrivingCreditBalance(
                    accountRepository.selectedAccountId,
                    doNotUseCache
                )
                handleDrivingCreditBalanceResult(result)
            }
        }
    }

    fun showLearnMorePage() {
        @StringRes val urlResId =
            if (driver?.isUKDriver == true) {
                R.string.wallet_learn_more_gb_url
            } else {
                R.string.wallet_learn_more_us_url
            }
        val url = resourceHelper.getString(urlResId)
        openCustomTabsUrl(url)
    }
}
