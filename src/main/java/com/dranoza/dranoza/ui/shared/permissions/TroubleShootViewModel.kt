/*
 * Handles the troubleshooting screen's contact request. It fetches the driver, logs a tracking
 * event and opens the dialer with the member services number from that driver. Any other result or
 * thrown error shows the generic failure message.
 */
package com.dranoza.dranoza.ui.shared.permissions

import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TroubleShootViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    val driverRepository: DriverRepository,
) : BaseViewModel(tools) {

    /**
     * Called from the fragment's contact button; nothing is returned, and results are surfaced
     * only through track, openDialer and showMessage.
     */
    fun onCallUs() {
        viewModelScope.launch(Dispatchers.Main) {
            // Failures show the generic failure message; cancellation is passed on
            try {
                // Every non-Success result falls to the else branch and shows the generic message.
                when (val driverResult = driverRepository.getDriver()) {
                    is DriverResult.Success -> {
                        track(
                            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
                            EventAttribute.Attribute.CALL_DRANOZA_CANT_CONNECT
                        )
                        // Tracking happens before the dialer opens, so the call attempt is logged
                        // even if the dialer fails.
                        openDialer(driverResult.driver.memberServicesPhone)
                    }
                    else -> showMessage(resourceHelper.getGenericFailureMessage())
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                showMessage(resourceHelper.getGenericFailureMessage())
            }
        }
    }

}
