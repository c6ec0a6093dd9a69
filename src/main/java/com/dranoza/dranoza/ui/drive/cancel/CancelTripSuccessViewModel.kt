/*
 * Turns the request in the starting intent into display state for the success screen and sends
 * both exit actions to search. initialize fills the lateinit request before updateView reads it.
 * The !! throws if the intent lacks the bundle.
 */
package com.dranoza.dranoza.ui.drive.cancel

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.createCost
import com.dranoza.dranoza.ui.book.SearchNavigationRequest
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools

import javax.inject.Inject

import org.joda.time.DateTime

class CancelTripSuccessViewModel @Inject constructor(
        tools: BaseViewModelTools,
        private val formatHelper: FormatHelper,
        private val timeHelper: TimeHelper
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<CreditAppliedViewState>()

    private lateinit var appliedCreditData: CancelTripSuccessNavigationRequest

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        val request = intent.getBundleExtra(EXTRA_APPLIED_CREDIT)!!
                .getSerializable("request") as CancelTripSuccessNavigationRequest
        appliedCreditData = request
        updateView()
    }

    fun onBackPressedCalled() {
        goToSearchScreen()
    }

    fun goToSearchButtonClicked() {
        goToSearchScreen()
    }

    private fun goToSearchScreen() {
        doNavigationRequest(SearchNavigationRequest)
    }

    private fun updateView() {
        with(appliedCreditData) {
            // With a null credit no state is posted, so the screen's observer never fires.
            appliedCredit?.let {
                viewState.value = CreditAppliedViewState(
                        true,
                        getFormattedAmount(it),
                        getFormattedDate(it.expirationDate)
                )
            }
        }
    }

    private fun getFormattedAmount(it: AppliedCredit): String {
        // The amount goes through toFloat before formatting, so it loses precision beyond float
        // range.
        return formatHelper.getFormattedCost(createCost(it.currencyIso, it.amount.toFloat())).toString()
    }

    private fun getFormattedDate(rawDate: String): String {
        // DateTime.parse throws on a malformed string; only the year, month and day reach the
        // formatter, rebuilt as a java.time LocalDate.
        return resourceHelper.getString(R.string.applied_credit_expiry_date,
                timeHelper.formatShortDateWithYear(DateTime.parse(rawDate).toLocalDate().let { java.time.LocalDate.of(it.year, it.monthOfYear, it.dayOfMonth) }))
    }
}
