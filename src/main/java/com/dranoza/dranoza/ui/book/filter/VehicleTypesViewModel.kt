/*
 * Loads vehicle types for a position from the repository, flags the one whose id matches the given
 * id, sorts them by name and publishes them through one-shot events. A failed result fires
 * typesErrorLiveAction, and thrown exceptions are caught and dropped. fetchTypes fills the stored
 * list that onItemSelected remaps. On a tap, onItemSelected reposts the list with the new
 * selection flags, waits CLICK_ACTION_DELAY, then emits the tapped type.
 */
package com.dranoza.dranoza.ui.book.filter

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.VehicleTypesAndModelsRepository
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleType
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Milliseconds between posting the updated list and emitting the chosen type.
 */
private const val CLICK_ACTION_DELAY = 200L

class VehicleTypesViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val vehicleTypesAndModelsRepository: VehicleTypesAndModelsRepository
) : BaseViewModel(tools) {

    val typesLiveEvent = SingleLiveEvent<List<VehicleType>>()
    val typesErrorLiveAction = SingleLiveAction()
    val typeSelectedLiveEvent = SingleLiveEvent<VehicleType>()
    /**
     * Id compared against each type's id to decide which one gets isSelected; fetchTypes sets it
     * from the caller and onItemSelected from the tap.
     */
    private var selectedVehicleTypeId: String? = null
    /**
     * Sorted list from the last successful fetch, and the base that onItemSelected remaps; empty
     * until then.
     */
    private var vehicleTypes: List<VehicleType> = emptyList()

    fun fetchTypes(
        geoPosition: GeoPosition?,
        typeId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Set before the suspending repository call so that handleVehicleTypes, which runs
                // after it returns, compares against this id.
                selectedVehicleTypeId = typeId
                handleVehicleTypes(
                    vehicleTypesAndModelsRepository.getVehicleTypes(geoPosition)
                )
            } catch (e: Throwable) {
                // No error handler is set, failures are dropped
            }
        }
    }

    private fun handleVehicleTypes(response: Result<List<VehicleType>>) {
        if (response is Result.Success) {
            // Null data gives an empty list, not an error. Example: types "Van" and "Car" with
            // Van's id selected become [Car, Van(isSelected = true)].
            vehicleTypes = response.data?.let { list ->
                list.map { type ->
                    if (type.id == selectedVehicleTypeId) {
                        // Mark the currently selected type
                        type.copy(isSelected = true)
                    } else {
                        type
                    }
                }.sortedBy { it.name }
            } ?: emptyList()
            typesLiveEvent.postValue(vehicleTypes)
        } else {
            // Any result that is not Success fires the action without a payload.
            typesErrorLiveAction.call()
        }
    }

    fun onItemSelected(type: VehicleType) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Update the vehicle types list in order to show the selection
                // in the screen.
                selectedVehicleTypeId = type.id
                // Sets the flag on the tapped id and clears it on any other flagged type, so only
                // types with the tapped id are shown as selected.
                vehicleTypes.map { type ->
                    if (type.id == selectedVehicleTypeId)
                        type.copy(isSelected = true)
                    else if (type.isSelected)
                        type.copy(isSelected = false)
                    else
                        type
                }.also {
                    typesLiveEvent.postValue(it)
                }
                // Delay so the user can see the selected item
                delay(CLICK_ACTION_DELAY)
                // Emits the argument as passed, not the flagged copy.
                typeSelectedLiveEvent.postValue(type)
            } catch (e: Throwable) {
                // No error handler is set, failures are dropped
            }
        }
    }
}
