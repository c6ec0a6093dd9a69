/*
 * Builds the screen state once, at construction, by fetching the terms string from a feature
 * lookup keyed by the current user. Button taps become requests to open fixed help pages. Every
 * assignment to viewState posts the new value to viewStateLiveData, which the fragment observes.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates

@HiltViewModel
class FuelAndEarnViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val optimizelyHelper: OptimizelyHelper,
    private val sessionManager: SessionManager,
) :
    BaseViewModel(tools) {

    val viewStateLiveData = MutableLiveData<FuelAndEarnViewState>()

    /**
     * Because postValue delivers later on the main thread, only the latest of several quick
     * assignments may reach the observer.
     */
    var viewState by Delegates.observable(FuelAndEarnViewState()) { _, _, state ->
        viewStateLiveData.postValue(state)
    }

    init {
        viewState = viewState.copy(termsText = getFuelAndEarnTermsText())
    }

    private fun getFuelAndEarnTermsText(): String {
        val userId = sessionManager.getUserId()
        return optimizelyHelper.getFeatureString(
            "flex_refuel_and_earn_screen",
            "terms",
            userId ?: "",
        )
            .orEmpty()
    }

    fun onInformationButtonClicked() {
        openCustomTabsUrl(FUEL_AND_EARN_INFORMATION_URL)
    }

    fun onReimburseLinkClicked() {
        openCustomTabsUrl(FUEL_AND_EARN_REIMBURSE_URL)
    }
}
