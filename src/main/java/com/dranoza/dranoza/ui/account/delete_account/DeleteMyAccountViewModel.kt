/*
 * Runs the delete-account screen. It keeps a view state with a loading flag and a checkbox flag,
 * and posts every change of that state to a LiveData for the UI. deleteAccount turns loading on,
 * waits for the repository on the main dispatcher, then routes the outcome. On success it stores a
 * deleted flag and signals logout. A failure result or any thrown exception shows a generic
 * failure sheet, and a network failure shows the no-internet dialog.
 */
package com.dranoza.dranoza.ui.account.delete_account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.repositories.AccountDeletionRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.events.LogoutEvent
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.ui.account.dialogs.getUnknownFailureData
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import javax.inject.Inject

import kotlin.properties.Delegates.observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteMyAccountViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val accountDeletionRepository: AccountDeletionRepository,
    private val logoutNotifier: LogoutNotifier,
    private val persistenceHelper: PersistenceHelper
) : BaseViewModel(tools) {

    val viewStateLiveData = MutableLiveData<DeleteAccountViewState>()

    /**
     * Each assignment posts the new state, even one equal to the old. Because postValue is used,
     * several quick assignments may reach observers as only the last one.
     */
    private var viewState by observable(DeleteAccountViewState()) { _, _, value ->
        viewStateLiveData.postValue(value)
    }

    private fun handleDeletionAccountResult(result: Result<*>) {
        // Loading is cleared before branching, so all three outcomes end the progress state.
        viewState = viewState.copy(
            isLoading = false
        )
        when (result) {
            is Result.Success -> {
                // The flag is written before the logout notification is sent.
                persistenceHelper.saveEntry("ACCOUNT_DELETED_KEY", true)
                logoutNotifier.notify(LogoutEvent())
            }
            is Result.Failure -> {
                showFailureDeletionBottomSheet()
            }
            is Result.NetworkFailure -> {
                actionShowNoInternetDialog.call()
            }
        }
    }

    private fun showFailureDeletionBottomSheet() {
        // The sheet content comes from the shared unknown-failure data.
        showBottomSheet(getUnknownFailureData(bottomSheetHelper))
    }

    fun deleteAccount() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                viewState = viewState.copy(
                    isLoading = true
                )
                // This suspends until the repository answers, and anything it throws lands in the
                // catch block below.
                val result = accountDeletionRepository.deleteMember()
                handleDeletionAccountResult(result)
            } catch (e: Throwable) {
                // Failures end the in-progress state and show the failure sheet.
                viewState = viewState.copy(
                    isLoading = false
                )
                showFailureDeletionBottomSheet()
            }
        }
    }

    fun onCheckboxChecked(isChecked: Boolean) {
        // Only the checkbox flag changes here; loading is left as it was.
        viewState = viewState.copy(
            isCheckboxChecked = isChecked
        )
    }
}
