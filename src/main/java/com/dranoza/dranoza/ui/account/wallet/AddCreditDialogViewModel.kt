/*
 * Handles a dialog for redeeming a promo code. Text edits store the code and clear any error
 * shown. A redeem click sends the stored code to the credit repository inside viewModelScope. The
 * result then becomes either a change to the view state or a one-shot action. Progress, the error
 * flag and the message share one StateFlow, and each update replaces it with a copy.
 */
package com.dranoza.dranoza.ui.account.wallet

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.DrivingCreditRepository
import com.dranoza.dranoza.api.repositories.DrivingCreditRepositoryResult
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AddCreditDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val drivingCreditRepository: DrivingCreditRepository
) : BaseViewModel(tools) {

    private val _viewState = MutableStateFlow(AddCreditViewState())
    val viewState: StateFlow<AddCreditViewState> = _viewState.asStateFlow()

    val successAction = SingleLiveAction()
    val noInternetAction = SingleLiveAction()

    /**
     * Set by every onTextChanged call; onRedeemClicked skips the request when this fails the
     * isNotEmpty check.
     */
    private var promoCode: String = ""

    private fun changeProgress(progress: Boolean) {
        _viewState.value = _viewState.value.copy(requestInProgress = progress)
    }

    private fun showError(errorId: Int) {
        _viewState.value = _viewState.value.copy(
            isError = true,
            errorMessage = resourceHelper.getString(errorId)
        )
    }

    fun handlePromoCodeResult(
        result: DrivingCreditRepositoryResult
    ){
        // Progress is cleared before the result is dispatched, so success, network failure and
        // every error case all stop the progress state.
        changeProgress(false)
        // Success and network errors fire one-shot actions without touching state, while any
        // result other than the three named ones shows the generic redeem error.
        when (result) {
            is DrivingCreditRepositoryResult.Success -> successAction.call()
            is DrivingCreditRepositoryResult.InvalidPromoCode -> showError(R.string.wallet_not_valid_promo)
            is DrivingCreditRepositoryResult.NetworkError -> noInternetAction.call()
            else -> showError(R.string.wallet_unable_to_redeem_promo)
        }
    }

    fun onRedeemClicked() {
        viewModelScope.launch {
            if (promoCode.isNotEmpty()) {
                // Progress is set before the child coroutine starts the repository call, so the
                // view can show it while the request runs.
                changeProgress(true)
                launch {
                    handlePromoCodeResult(
                        drivingCreditRepository.redeemPromo(promoCode)
                    )
                }
            }
        }
    }

    fun onTextChanged(text: String) {
        promoCode = text

        // Typing clears a shown error, and this check skips the copy when no error is present.
        if (viewState.value.isError) {
            _viewState.value = _viewState.value.copy(
                isError = false,
                errorMessage = ""
            )
        }
    }
}
