/*
 * Holds the state for the account cancellation screen. initialise fills the resources, and a
 * delete click passes four callbacks to the current-trip check. Those callbacks fire the one-shot
 * delete action, raise the cannot-delete flag, show a failure bottom sheet, or fire the
 * no-internet action.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.helpers.AccountCancellationResources
import com.dranoza.dranoza.helpers.getAccountCancellationResources
import com.dranoza.dranoza.ui.account.dialogs.getUnknownFailureData
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.usecases.CurrentTripActionUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountCancellationViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val currentTipActionUseCase: CurrentTripActionUseCase
) : BaseViewModel(baseViewModelTools) {

    /**
     * One-shot event, fired only from the no-trip callback of the trip check.
     */
    val deleteAccountAction = SingleLiveAction()

    /**
     * Stays null until initialise runs.
     */
    var enjoyYourTripData: MutableState<AccountCancellationResources?> = mutableStateOf(null)
    /**
     * Set to true by the has-trip callback; only dismissCannotDeleteDialog sets it back to false.
     */
    var showCannotDeleteAccount: MutableState<Boolean> = mutableStateOf(false)

    private fun showFailureDeletionBottomSheet() {
        val bottomSheetData = getUnknownFailureData(bottomSheetHelper)
        showBottomSheet(bottomSheetData)
    }

    fun dismissCannotDeleteDialog() {
        showCannotDeleteAccount.value = false
    }

    fun initialise() {
        enjoyYourTripData.value = getAccountCancellationResources()
    }

    fun onDeleteClicked() {
        // Runs on the main dispatcher, so each callback below sets state and fires actions on the
        // main thread.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                currentTipActionUseCase.checkCurrentTrip(
                    noTripAction = { deleteAccountAction.call() },
                    hasTripAction = {
                        showCannotDeleteAccount.value = true
                    },
                    apiErrorAction = { showFailureDeletionBottomSheet() },
                    noConnectionAction = { actionShowNoInternetDialog.call() }
                )
            } catch (e: Throwable) {
                // Errors from the trip check are ignored
            }
        }
    }
}
