/*
 * Holds the fuel-and-earn screen state. On creation it reads a terms string from a feature flag
 * keyed by the current user and publishes it through LiveData; two click handlers open fixed help
 * pages.
 */
package com.dranoza.dranoza.ui.drive.report

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlin.properties.Delegates

class FuelAndEarnViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val optimizelyHelper: OptimizelyHelper,
    private val sessionManager: SessionManager


) : BaseViewModel(tools) {

    val viewStateLiveData = MutableLiveData<FuelAndEarnViewState>()

    /**
     * Every assignment, including the one in init, posts the new state to viewStateLiveData, so
     * observers receive it later on the main thread.
     */
    var viewState by Delegates.observable(
        FuelAndEarnViewState()
    ) { _, _, state ->
        viewStateLiveData.postValue(state)
    }

    init {
        viewState = viewState.copy(termsText = getFuelAndEarnTermsText())
    }

    private fun getFuelAndEarnTermsText(): String {
        // A null user id or a null result both fall back to an empty string, so termsText is never
        // null.
        return optimizelyHelper.getFeatureString(
            "flex_refuel_and_earn_screen",
            "terms",
            sessionManager.getUserId() ?: ""
        ) ?: ""
    }

    fun onInformationButtonClicked() {
        openCustomTabsUrl("https://help.example/hc/en-gb/articles/fuel-and-earn")
    }

    fun onReimburseLinkClicked() {
        openCustomTabsUrl("https://help.example/hc/en-gb/articles/reimbursements-for-fuel-and-other-expenses")
    }
}
