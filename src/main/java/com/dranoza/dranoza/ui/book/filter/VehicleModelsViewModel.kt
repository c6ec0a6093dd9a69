/*
 * Loads vehicle models for a position from the repository, marks the one matching a remembered id
 * as selected, sorts them by make then name, and emits the list through a one-shot event, while
 * any failed result fires an error action instead. On a tap, it moves the selection flag to the
 * tapped model, re-emits the list, then after a short pause emits the tapped model itself. The
 * stored list and the selected id are shared by the fetch and tap paths, so taps work on whatever
 * models the last successful fetch stored.
 */
package com.dranoza.dranoza.ui.book.filter

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.api.repositories.VehicleTypesAndModelsRepository
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.VehicleModel
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VehicleModelsViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val vehicleTypesAndModelsRepository: VehicleTypesAndModelsRepository
) :
    BaseViewModel(baseViewModelTools) {

    private val vehicleModelsLiveEvent = SingleLiveEvent<List<VehicleModel>>()
    private val modelSelectedLiveEvent = SingleLiveEvent<VehicleModel>()
    private val vehicleModelsErrorLiveAction = SingleLiveAction()

    private var vehicleModels = listOf<VehicleModel>()
    private var selectedVehicleModelId: String? = null

    fun getVehicleModelsLiveEvent(): SingleLiveEvent<List<VehicleModel>> {
        return vehicleModelsLiveEvent
    }

    fun getModelSelectedLiveEvent(): SingleLiveEvent<VehicleModel> {
        return modelSelectedLiveEvent
    }

    fun getVehicleModelsErrorLiveAction(): SingleLiveAction {
        return vehicleModelsErrorLiveAction
    }

    fun fetchModels(geoPosition: GeoPosition?, modelId: String?) {
        viewModelScope.launch {
            // The id is stored before the repository call so that the success handler can compare
            // each returned model against it.
            selectedVehicleModelId = modelId
            val result = vehicleTypesAndModelsRepository.getVehicleModels(geoPosition)
            handleVehicleModelsResult(result)
        }
    }

    private fun handleVehicleModelsResult(result: Result<List<VehicleModel>>) {
        // Any result other than Success triggers the error action and leaves the previously stored
        // list as it was.
        when (result) {
            is Result.Success -> {
                // Null data becomes an empty list; sorting uses make first and name to break ties,
                // so (B, X), (A, Z), (A, Y) becomes (A, Y), (A, Z), (B, X).
                vehicleModels = result.data.orEmpty()
                    .map { model -> if (model.id == selectedVehicleModelId) model.copy(isSelected = true) else model }
                    .sortedWith(compareBy(VehicleModel::make, VehicleModel::name))
                vehicleModelsLiveEvent.postValue(vehicleModels)
            }
            else -> vehicleModelsErrorLiveAction.call()
        }
    }

    fun onItemSelected(type: VehicleModel) {
        viewModelScope.launch {
            selectedVehicleModelId = type.id

            // The tapped model gets the flag, a previously flagged model loses it, and every other
            // model is returned unchanged.
            val updatedModels = vehicleModels.map { model ->
                when {
                    model.id == selectedVehicleModelId -> model.copy(isSelected = true)
                    model.isSelected -> model.copy(isSelected = false)
                    else -> model
                }
            }

            vehicleModelsLiveEvent.postValue(updatedModels)

            // short pause before reporting the selection
            delay(CLICK_ACTION_DELAY)
            // Emits the model object that was passed in, not the copy in the list that has
            // isSelected set.
            modelSelectedLiveEvent.postValue(type)
        }
    }
}

/**
 * Milliseconds between posting the updated list and posting the selected model.
 */
private const val CLICK_ACTION_DELAY = 200L
