/*
 * Builds the content of the thank-you screen shown after a late-return help option or a trip
 * cancellation. `initialize` first saves a per-reservation flag through the persistence helper,
 * skipping cancel flows. It then replaces the view state with a title, description and image
 * chosen from the same data. The state is exposed read-only as a StateFlow, and `navigateBack`
 * reads its `showCanceledMessaging` flag to choose the close event value.
 */
package com.dranoza.dranoza.ui.drive.latereturn.thankyouwaiting

import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.ACTIVE_WAIT
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.DRIVING_CREDIT
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.EOM_CANCEL
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.EXTEND_TRIP
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.WaitForCarOptionType.WAIT_FOR_CAR
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ThankYouWaitingViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val persistenceHelper: PersistenceHelper,
    private val timeHelper: TimeHelper,
) : BaseViewModel(tools) {

    /**
     * Starts from the all-default state until `initialize` runs, so a `navigateBack` before then
     * posts true.
     */
    private val _viewState = MutableStateFlow(ThankYouWaitingViewState())
    val viewState: StateFlow<ThankYouWaitingViewState> = _viewState.asStateFlow()

    val closeEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Branches are tested top to bottom, so `isFromCancel` wins over any `helpOptionType`. For
     * example, a cancel with EXTEND_TRIP still gets the cancel message. A type matching no branch
     * yields an empty string.
     */
    private fun getDescription(data: ThankYouWaitingData): String {
        return when {
            data.isFromCancel -> resourceHelper.getString(
                R.string.thank_you_for_cancel_trip_msg,
                data.endTimeOrCredit
            )
            data.helpOptionType == EXTEND_TRIP -> resourceHelper.getString(
                R.string.thank_you_for_extend_trip_msg,
                data.endTimeOrCredit
            )
            // The shown time is the start time plus 10 minutes, so a 14:00 start is formatted as
            // 14:10. A null `startTime` passes null as the format argument.
            data.helpOptionType == ACTIVE_WAIT -> resourceHelper.getString(
                R.string.banner_waiting_for_car_description,
                data.startTime?.plusMinutes(10)?.let { timeHelper.friendlyTimeFormatWithExtension(it) }
            )
            data.helpOptionType == DRIVING_CREDIT -> resourceHelper.getString(
                R.string.thank_you_for_driving_credit_msg,
                data.endTimeOrCredit
            )
            data.helpOptionType == WAIT_FOR_CAR -> resourceHelper.getString(
                R.string.thank_you_waiting_for_car_description
            )
            data.helpOptionType == EOM_CANCEL -> resourceHelper.getString(
                R.string.thank_you_for_cancel_trip_eom_message
            )
            else -> ""
        }
    }

    /**
     * Cancel flows get no image, which matches the null default in the view state.
     */
    private fun getImageRes(data: ThankYouWaitingData): Int? {
        return when {
            data.isFromCancel -> null
            data.helpOptionType == EOM_CANCEL -> null
            else -> R.drawable.image_thank_you_late_return
        }
    }

    private fun getTitle(data: ThankYouWaitingData): String {
        return resourceHelper.getString(
            when {
                data.isFromCancel -> R.string.thank_you_for_cancel_trip_title
                data.helpOptionType == EOM_CANCEL -> R.string.thank_you_for_cancel_trip_title
                else -> R.string.thank_you_for_waiting
            }
        )
    }

    private fun saveWaitingForCar(data: ThankYouWaitingData) {
        // Uses the same cancel condition as `showCanceledMessaging`, so the flag is stored only
        // for the non-cancel thank-you screens.
        if (data.isFromCancel || data.helpOptionType == EOM_CANCEL) return

        val key = deriveKeyToken(data.reservationId)
        persistenceHelper.saveEntry(key, true)
    }

    private fun updateUIContent(data: ThankYouWaitingData) {
        // Every field is overwritten, so repeated `initialize` calls fully replace the earlier
        // content.
        _viewState.value = _viewState.value.copy(
            title = getTitle(data),
            description = getDescription(data),
            imageRes = getImageRes(data),
            showCanceledMessaging = data.isFromCancel || data.helpOptionType == EOM_CANCEL,
            endTimeOrCredit = data.endTimeOrCredit
        )
    }

    fun navigateBack() {
        // Posts true for non-cancel flows and false for cancel flows (an explicit cancel or
        // EOM_CANCEL).
        closeEvent.postValue(!_viewState.value.showCanceledMessaging)
    }

    /**
     * Appends a fixed suffix to the reservation id, e.g. "R1" becomes "R1_WAITING_FOR_CAR_KEY",
     * giving one stored flag per reservation.
     */
    fun deriveKeyToken(reservationId: String) = reservationId + "_WAITING_FOR_CAR_KEY"

    fun initialize(data: ThankYouWaitingData) {
        saveWaitingForCar(data)
        updateUIContent(data)
    }
}
