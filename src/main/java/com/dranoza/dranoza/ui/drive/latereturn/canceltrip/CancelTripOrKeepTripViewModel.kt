/*
 * Backs the late-return screen where the driver either cancels or keeps a trip.
 * fetchCantFindCarWithDriverAndCurrentTrip loads the selected account and the trip data, and
 * handleResult stores the trip and driver. When the account is not billed at end of month, it also
 * builds a single refund option. onCancelTripClicked deletes the reservation, and
 * handleCancelResult either reports the cancellation and posts navigation to the thank-you screen
 * or shows an error snackbar. While a cancel is in flight, cancelButtonLoading blocks the back and
 * keep-trip actions. reservationId should be assigned before fetching, because it is passed to the
 * use case as is.
 */
package com.dranoza.dranoza.ui.drive.latereturn.canceltrip

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.CantFindCarDataWithDriverAndCurrentTripUseCase
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.model.CantFindCarData
import com.dranoza.dranoza.model.CantFindCarWithDriverAndCurrentTripData
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.model.emptyDriverAccount
import com.dranoza.dranoza.model.DrivingCreditOrRefundData
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting.ThankYouWaitingData
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CancelTripOrKeepTripViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val formatHelper: FormatHelper,
    private val reservationRepository: ReservationRepository,
    private val cantFindCarDataWithDriverAndCurrentTripUseCase: CantFindCarDataWithDriverAndCurrentTripUseCase,
    private val accountRepository: AccountRepository
) : BaseViewModel(tools) {

    /**
     * One immutable state object that every update replaces through copy, so loading flags, option
     * items and the refund title change together.
     */
    private val _viewState = MutableStateFlow(HelpOptionViewState())
    val viewState: StateFlow<HelpOptionViewState> = _viewState.asStateFlow()
    val closeAction = SingleLiveAction()
    val keepTripAction = SingleLiveAction()
    val navigateToThankYouWaitingEvent = SingleLiveEvent<ThankYouWaitingData>()
    var trip: Trip? = null
    private var driver: Driver? = null
    /**
     * Stays emptyDriverAccount until a fetch succeeds in loading it; its isEndOfMonthBilling flag
     * picks both the screen layout and the cancel destination.
     */
    var selectedAccount: DriverAccount = emptyDriverAccount
    private var refundData: DrivingCreditOrRefundData? = null
    var reservationId: String = ""
    var errorSnackBarHostState: SnackbarHostState = SnackbarHostState()

    /**
     * With no refund data yet, this formats a null currency and 0f, so callers always get a
     * string.
     */
    private fun getFormattedAmount(): String {
        return formatHelper.getFormattedMonetaryValueByIso(
            refundData?.currency,
            refundData?.value ?: 0f
        ).toString()
    }

    /**
     * The formatted amount is placed into the refund title string; the item is preselected because
     * it is the only option shown.
     */
    private fun updateViewStateWithRefund() {
        val currentValue: String = getFormattedAmount().toString()
        val refundItem = HelpOptionsItemViewState(
            title = Objects.requireNonNull<String>(
                resourceHelper.getString(
                    R.string.refund_title,
                    currentValue
                )
            ),
            description = Objects.requireNonNull<String>(resourceHelper.getString(R.string.refund_description)),
            isSelected = true,
            optionType = HelpOptionType.REFUND
        )

        _viewState.value = _viewState.value.copy(
            itemStates = listOf(refundItem),
            refundTitle = resourceHelper.getString(R.string.refund_options_title)
        )
    }

    fun fetchCantFindCarWithDriverAndCurrentTrip() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                updateLoadingState(true)
                // The account is loaded before the use case runs, so handleCantFindCar sees the
                // right billing type when handleResult calls it.
                selectedAccount = accountRepository.getSelectedAccount(false)
                val repositoryResult =
                    cantFindCarDataWithDriverAndCurrentTripUseCase.cantFindCarDataWithDriverAndCurrentTrip(
                        reservationId
                    )
                handleResult(repositoryResult)
            } catch (e: Throwable) {
                // Any thrown error skips handleResult, so loading is cleared here before the
                // snackbar is shown.
                updateLoadingState(false)
                showErrorSnackBar()
            }
        }
    }

    /**
     * A non-Success result only clears loading and shows no error; trip then stays null, which
     * makes a later cancel a no-op.
     */
    internal fun handleResult(result: Result<CantFindCarWithDriverAndCurrentTripData?>) {
        if (result is Result.Success<CantFindCarWithDriverAndCurrentTripData?>) {
            trip = result.data?.currentTrip
            driver = result.data?.driver
            result.data?.cantFindCarData?.let {
                handleCantFindCar(it)
            }
        }
        updateLoadingState(false)
    }

    internal fun updateLoadingState(isLoading: Boolean) {
        _viewState.value = _viewState.value.copy(isLoading = isLoading)
    }

    internal fun updateCancelLoadingState(isLoading: Boolean = false) {
        _viewState.value = _viewState.value.copy(cancelButtonLoading = isLoading)
    }

    private fun handleCantFindCar(data: CantFindCarData) {
        // End-of-month accounts get a blank refund title and no refund item, even if refund data
        // is present.
        if (selectedAccount.isEndOfMonthBilling) {
            _viewState.value = _viewState.value.copy(refundTitle = "")
        } else {
            data.refund?.let {
                refundData = it
                updateViewStateWithRefund()
            }
        }
    }

    fun navigateBack() {
        // Back is ignored while the delete request is pending.
        if (viewState.value.cancelButtonLoading) {
            return
        } else {
            closeAction.call()
        }
    }

    fun onKeepTripClicked() {
        if (viewState.value.cancelButtonLoading) {
            return
        } else {
            keepTripAction.call()
        }
    }

    /**
     * postValue is used, so the navigation is delivered on the main thread no matter which thread
     * calls this.
     */
    fun onCancelSuccess() {
        trip?.let {
            reservationRepository.onTripCancelled(it)
        }
        // End-of-month accounts go to the EOM_CANCEL variant; all other accounts carry the
        // formatted refund amount, e.g. the same text shown in the refund title.
        if (selectedAccount.isEndOfMonthBilling) {
            navigateToThankYouWaitingEvent.postValue(
                ThankYouWaitingData(
                    helpOptionType = WaitForCarOptionType.EOM_CANCEL
                )
            )
        } else {
            navigateToThankYouWaitingEvent.postValue(
                ThankYouWaitingData(
                    isFromCancel = true,
                    endTimeOrCredit = getFormattedAmount()
                )
            )
        }
    }

    fun onCancelTripClicked() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                updateCancelLoadingState(true)
                // With no trip loaded, no request is made and the button spinner is reset at once.
                trip?.let {
                    val repositoryResult = reservationRepository.deleteReservation(it, isFromLateReturn = true)
                    handleCancelResult(repositoryResult)
                } ?: updateCancelLoadingState(false)
            } catch (e: Throwable) {
                // Treating an exception as a null result sends it through the same spinner reset
                // and snackbar path as a failed result.
                handleCancelResult(null)
            }
        }
    }

    internal fun handleCancelResult(repositoryResult: Result<*>?) {
        // The spinner is reset before branching, so both the success path and the error path leave
        // the buttons usable.
        updateCancelLoadingState(false)
        if (repositoryResult is Result.Success<*>) {
            onCancelSuccess()
        } else {
            showErrorSnackBar()
        }
    }

    private fun showErrorSnackBar() {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine
        // and does not hold up the caller.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                errorSnackBarHostState.showSnackbar(
                    message = resourceHelper.getString(R.string.late_return_error_text),
                    duration = SnackbarDuration.Short,
                    actionLabel = null
                )
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }
}
