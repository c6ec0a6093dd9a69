/*
 * Keeps the dialog's hold-time options, tracks which one is selected and sends the extend-hold
 * request to the reservation repository. setupCategories must run first: it stores the categories,
 * builds one view state for each with the first preselected, and posts the list. Adapter
 * selections flip isSelected on those same view state objects. onHoldExtendClicked reads the
 * selected option, saves and tracks its duration, then launches the request. The result is mapped
 * to the loading, success, notification or message outputs that the dialog observes.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import androidx.lifecycle.viewModelScope

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.model.HoldTimeCategory
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools

import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.launch

class AddHoldTimeDialogViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val formatHelper: FormatHelper,
    private val reservationRepository: ReservationRepository,
    private val registrationCredentialsHelper: RegistrationCredentialsHelper,
    private val accountRepository: AccountRepository,
    private val savedReservationHelper: SavedReservationHelper
) : BaseViewModel(tools) {
    val categoriesChangeAction = SingleLiveEvent<List<AddHoldTimeViewState>>()
    val loadingStateAction = SingleLiveEvent<Boolean>()
    val holdSuccessfullyExtendedAction = SingleLiveEvent<Int>()
    val holdExtendedNotificationAction = SingleLiveEvent<LocalDateTime>()
    /**
     * The same list object is posted to the dialog and assigned to the adapter, so isSelected
     * changes made here show in the rows when they rebind.
     */
    var holdViewStates = mutableListOf<AddHoldTimeViewState>()
    private lateinit var holdCategories: List<HoldTimeCategory>
    /**
     * Duration of the option sent in the last request, posted as the added minutes on success.
     */
    private var holdTimeMinutesSelected: Int = 0

    private fun handleExtendFloatingHoldResult(result: Result<Trip>) {
        // The loading indicator is hidden before any branch runs, so failures also clear it.
        loadingStateAction.postValue(false)
        // A Failure must carry a non-null message because of the !!, while a network failure shows
        // a fixed string instead.
        when (result) {
            is Result.Success -> handleSuccess(result)
            is Result.Failure -> handleFailure(result.message!!)
            is Result.NetworkFailure -> handleFailure(
                resourceHelper.getString(R.string.connect_failure_message)
            )
        }
    }

    private fun handleFailure(reason: String) {
        showMessage(reason)
    }

    private fun handleSuccess(result: Result.Success<Trip>) {
        holdSuccessfullyExtendedAction.postValue(holdTimeMinutesSelected)
        // The notification action, which closes the dialog, is posted only when the returned trip
        // carries an expiration time.
        result.data?.holdExpirationTime?.let { holdExpirationTime ->
            holdExtendedNotificationAction.postValue(holdExpirationTime)
        }
    }

    private fun setUpCategoriesView() {
        holdViewStates.clear()
        // Three categories give view states with isSelected true, false, false, so the first
        // option starts out selected.
        holdCategories.forEachIndexed { index, categoryItem ->
            holdViewStates.add(
                AddHoldTimeViewState(
                    productKey = categoryItem.productKey,
                    timeToAdd = resourceHelper.getInteger(R.string.flex_radio_time_text, categoryItem.duration),
                    cost = formatHelper.getFormattedCost(categoryItem.cost),
                    isSelected = index == 0
                )
            )
        }
        // Posts the list object itself, not a copy.
        categoriesChangeAction.postValue(holdViewStates)
    }

    private fun updateCategoriesView(productKey: String) {
        holdViewStates.forEach { category -> category.isSelected = false }
        // first throws NoSuchElementException when no view state has the key; with duplicate keys,
        // only the first match is selected.
        holdViewStates.first { category -> category.productKey == productKey }.isSelected = true
    }

    fun onAddHoldTimeOptionSelected(item: AddHoldTimeViewState) {
        updateCategoriesView(item.productKey)
    }

    fun onHoldExtendClicked(trip: Trip?) {
        // A null trip does nothing: no loading state, no tracking and no request.
        trip?.let {
            loadingStateAction.postValue(true)
            // Throws if no view state is selected, as with an empty category list. For example, if
            // the selected key's category has duration 30, then 30 is saved, tracked and reported
            // as the added minutes.
            val productKey = holdViewStates.first { it.isSelected }.productKey
            holdTimeMinutesSelected = holdCategories.first { it.productKey == productKey }.duration
            savedReservationHelper.saveHoldDuration(holdTimeMinutesSelected)
            track(
                Tracker.TrackableAction.FLEX_PURCHASED_HOLD_TIME_EXTENSION,
                EventAttribute("Reservation ID", it.reservationId),
                EventAttribute("Vehicle ID", it.vehicle.id),
                EventAttribute("Hold Time Duration", holdTimeMinutesSelected)
            )
            // The request runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                handleExtendFloatingHoldResult(
                    reservationRepository.extendFloatingReservationHold(
                        vehicleId = it.vehicle.id,
                        deviceId = registrationCredentialsHelper.getDeviceId(),
                        accountId = accountRepository.getSelectedAccountId(),
                        productKey = productKey,
                        reservationId = it.reservationId
                    )
                )
            }
        }
    }

    fun setupCategories(holdCategories: List<HoldTimeCategory>) {
        // Must be called before onHoldExtendClicked, which reads this lateinit field.
        this.holdCategories = holdCategories
        setUpCategoriesView()
    }
}
