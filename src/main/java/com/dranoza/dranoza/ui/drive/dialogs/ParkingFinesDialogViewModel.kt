/*
 * Backs the dialog that warns about parking fines. When it is created it records a view event and
 * starts an asynchronous lookup of parking rules for the device position, and that lookup may
 * replace the rules link used later. Button taps become one-shot actions that the view observes,
 * either to move on to the end-trip flow or to close the dialog.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.flex.ParkingRulesUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParkingFinesDialogViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val parkingRulesUseCase: ParkingRulesUseCase
) : BaseViewModel(tools) {

    val dismissDialog = SingleLiveAction()
    val goToEndTripAction = SingleLiveAction()
    /**
     * This is the default link used by onViewParkingRulesClicked. Only a Local lookup result
     * overwrites it, so a tap made before the lookup finishes opens this default.
     */
    private var flexParkingRulesUrl: String = "https://support.example/hc/en-gb/articles/approved-flex-parking"

    private fun closeDialog() {
        dismissDialog.call()
    }

    init {
        track(Tracker.TrackableAction.VIEWED_AVOID_PARKING_FINES_DIALOG)
        getParkingRules()
    }

    fun getParkingRules() {
        viewModelScope.launch(Dispatchers.Main) {
            // A failed lookup is ignored and the default rules link is kept.
            try {
                val parkingRules = parkingRulesUseCase.parkingRulesForLocation(ParkingRulesUseCase.RequestType.DEVICE_POSITION)
                // Any other result type leaves the current link unchanged.
                if (parkingRules is ParkingRulesUseCase.ResultType.Local){
                    flexParkingRulesUrl = parkingRules.url
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun onGotItClicked() {
        goToEndTripAction.call()
    }

    /**
     * The link is opened and the tap is tracked before the dismiss action fires, so both happen
     * even though the dialog then closes.
     */
    fun onViewParkingRulesClicked() {
        openCustomTabsUrl(flexParkingRulesUrl)
        track(Tracker.TrackableAction.TAPPED_PARKING_RULES_LINK, EventAttribute.Attribute.FLEX_PARKING_WARNING_SOURCE)
        closeDialog()
    }
}
