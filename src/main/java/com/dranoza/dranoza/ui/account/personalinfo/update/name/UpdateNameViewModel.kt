/*
 * Drives a name-edit screen: each first or last name change is stored and re-checked to toggle the
 * submit button, and a click posts a loading state and sends both names to the profile repository
 * in a coroutine. The result is tracked, then either shows an error or clears the cached driver,
 * notifies that the screen is closing and moves toward navigating back. The keyboardShown and
 * keyboardDismissed callbacks keep a flag that decides which success step runs. Every update posts
 * a fresh view state, so any field not set falls back to its default.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileResult
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.launch

class UpdateNameViewModel @Inject constructor(
    private val updateUsernameRepository: UpdateProfileRepository,
    private val fragmentClosedNotifier: FragmentClosedNotifier,
    private val trackingUseCase: ProfileUpdateTrackingUseCase,
    tools: BaseViewModelTools,
    private val driverRepository: DriverRepository
) : BaseViewModel(tools) {

    private val _viewState = MutableLiveData<UpdateNameViewState>()
    val viewState: LiveData<UpdateNameViewState> = _viewState

    /**
     * Both names start empty, so the button stays disabled until each has non-blank input.
     */
    private var firstName: String = ""
    private var lastName: String = ""
    private var keyboardDismissed = false

    /**
     * Failure and network errors share this path; the posted state sets only error, so loading and
     * enableButton fall back to false.
     */
    private fun handleUpdateFailure(reason: String) {
        showErrorMessage(reason)
        _viewState.postValue(UpdateNameViewState(error = true))
    }

    private fun handleUpdateSuccess() {
        driverRepository.clearDriver()
        fragmentClosedNotifier.notify()
        // With the keyboard already hidden, go straight back instead of asking to dismiss it first
        if (keyboardDismissed) {
            keyboardDismissedAfterSuccess()
        } else {
            _viewState.postValue(UpdateNameViewState(dismissKeyboard = true))
        }
    }

    private fun handleUserNameResult(status: UpdateProfileResult) {
        when (status) {
            is UpdateProfileResult.Success -> handleUpdateSuccess()
            is UpdateProfileResult.Failure -> handleUpdateFailure(status.reason)
            is UpdateProfileResult.NetworkError -> handleUpdateFailure(status.reason)
        }
    }

    /**
     * Tracking runs before the result is handled, so both success and failure are recorded.
     */
    private fun updateUserName() {
        viewModelScope.launch {
            val result = updateUsernameRepository.updateUserName(firstName, lastName)
            trackingUseCase.trackApiResult(Tracker.TrackableAction.PROFILE_UPDATE_NAME, result)
            handleUserNameResult(result)
        }
    }

    private fun validateInput() {
        // Whitespace-only input counts as blank: first name "Ann" with last name "  " gives false.
        val enableButton = firstName.isNotBlank() && lastName.isNotBlank()
        _viewState.postValue(UpdateNameViewState(enableButton = enableButton))
    }

    fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
        validateInput()
    }

    fun onLastNameChanged(lastName: String) {
        this.lastName = lastName
        validateInput()
    }

    fun onUpdateNameClicked() {
        _viewState.postValue(UpdateNameViewState(loading = true))
        updateUserName()
    }

    /**
     * Runs directly on success when the keyboard flag is already set.
     */
    fun keyboardDismissedAfterSuccess() {
        _viewState.postValue(
            UpdateNameViewState(navigateBack = true)
        )
    }

    fun keyboardDismissed() {
        keyboardDismissed = true
    }

    fun keyboardShown() {
        keyboardDismissed = false
    }
}
