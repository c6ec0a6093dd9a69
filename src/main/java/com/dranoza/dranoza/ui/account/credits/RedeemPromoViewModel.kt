/*
 * Drives a promo-code redemption screen: the view reports text edits and redeem clicks, and each
 * outcome is published to viewState as a whole new RedeemPromoViewState built from defaults, not a
 * patch of the previous one. A redeem call runs in viewModelScope on the main dispatcher.
 * handlePromoCodeResult maps the repository result to success, validation error, a timeout message
 * or a generic failure. On success the repository cache is cleared before actionSuccess fires.
 */
package com.dranoza.dranoza.ui.account.credits

import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RedeemPromoViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val drivingCreditRepository: DrivingCreditRepository
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<RedeemPromoViewState>()
    val actionSuccess = SingleLiveAction()

    private fun handlePromoCodeSuccess() {
        track(Tracker.TrackableAction.SUCCESSFUL_REDEEM_PROMO)
        // Clearing before actionSuccess.call() means anything reading the repository after the
        // success signal does not get data cached before this redemption.
        drivingCreditRepository.clearCache()
        actionSuccess.call()
    }

    fun handlePromoCodeResult(result: DrivingCreditRepositoryResult) {
        when (result) {
            is DrivingCreditRepositoryResult.Success -> handlePromoCodeSuccess()
            is DrivingCreditRepositoryResult.InvalidPromoCode -> showValidationError()
            is DrivingCreditRepositoryResult.NetworkError -> {
                // Only NetworkError gets the timeout text; every other non-success, non-invalid
                // result falls through to the generic failure message.
                showErrorSnackbar(resourceHelper.getString(R.string.redeem_promo_timeout))
            }
            else -> showErrorSnackbar(resourceHelper.getGenericFailureMessage())
        }
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        track(Tracker.TrackableAction.REDEEM_PROMO_VIEWED)
    }

    private fun showDefault() {
        viewState.value = RedeemPromoViewState()
    }

    private fun showErrorSnackbar(message: String) {
        viewState.value = RedeemPromoViewState(
            showSnackbar = true,
            snackbarMessage = message
        )
    }

    private fun showEmptyText() {
        // With no text, both the redeem button and the clear button are off, so nothing can be
        // submitted or cleared.
        viewState.value = RedeemPromoViewState(buttonEnabled = false, showClearButton = false)
    }

    private fun showLoading() {
        viewState.value = RedeemPromoViewState(buttonLoading = true)
    }

    private fun showValidationError() {
        // The button stays disabled until the text changes again; onPromoCodeChanged then rebuilds
        // a default or empty state, which also clears this error.
        viewState.value = RedeemPromoViewState(
            buttonEnabled = false,
            showClearButton = true,
            showErrorTextBackground = true,
            invalidTextVisibility = View.VISIBLE
        )
    }

    fun onPromoCodeChanged(newText: String) {
        if (newText.isNotEmpty()) showDefault() else showEmptyText()
    }

    fun onRedeemPromoClicked(promoCode: String) {
        if (promoCode.isNotEmpty()) {
            // Loading is set synchronously before the coroutine starts, so the button shows
            // progress at once.
            showLoading()
            viewModelScope.launch(Dispatchers.Main) {
                // Any failure thrown while redeeming shows the generic failure message
                try {
                    handlePromoCodeResult(drivingCreditRepository.redeemPromo(promoCode))
                } catch (e: CancellationException) {
                    // Rethrowing keeps cancellation, such as viewModelScope being cleared, from
                    // being shown as a failure snackbar.
                    throw e
                } catch (e: Throwable) {
                    showErrorSnackbar(resourceHelper.getGenericFailureMessage())
                }
            }
        }
    }
}
