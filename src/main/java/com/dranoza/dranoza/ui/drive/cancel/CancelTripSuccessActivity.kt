/*
 * Shows the screen that follows a cancelled trip, including any credit applied. The view model
 * reads the request that getStartingIntent packed and posts a CreditAppliedViewState. updateView
 * turns that state into the credit group's visibility and the amount and expiry text. Both the
 * back key and the search button hand control to the view model, which navigates to search.
 */
package com.dranoza.dranoza.ui.drive.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.mvp.observeViewModelActions

import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

const val EXTRA_APPLIED_CREDIT = "APPLIED_CREDIT"

@AndroidEntryPoint
class CancelTripSuccessActivity : Hilt_CancelTripSuccessActivity<CancelTripSuccessViewModel>() {

    @Inject
    override lateinit var viewModelProvider: Provider<CancelTripSuccessViewModel>

    companion object {
        fun getStartingIntent(context: Context, request: CancelTripSuccessNavigationRequest): Intent {
            val intent = Intent(context, CancelTripSuccessActivity::class.java)
            // The "request" key and the nesting under EXTRA_APPLIED_CREDIT must match what
            // CancelTripSuccessViewModel.initialize reads back.
            val bundle = Bundle().apply { putSerializable("request", request) }
            return intent.apply { putExtra(EXTRA_APPLIED_CREDIT, bundle) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_trip_success)
        addViewModelObservers()
        setupListeners()
    }

    /**
     * super is not called, so back does not just finish this screen; navigation is left to the
     * view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressedCalled()
    }

    private fun addViewModelObservers() {
        // Runs only when the view model posts a state, which happens only if the request carries a
        // credit.
        viewModel.viewState.observe(this, { updateView(it) })
        observeViewModelActions(this, viewModel)
    }

    private fun updateView(state: CreditAppliedViewState) {
        val creditViewBinding = findViewById<Group>(R.id.applied_credit_group)

        if(state.creditViewIsVisible) {
            creditViewBinding.visibility = View.VISIBLE
        }
        else {
            creditViewBinding.visibility = View.GONE
        }

        val creditAmount = findViewById<TextView>(R.id.credit_value)

        creditAmount.text = state.formattedCreditAmount

        val expiryDate = findViewById<TextView>(R.id.expiry_date)
        expiryDate.text = state.expirationDate
    }

    private fun setupListeners() {
        findViewById<Button>(R.id.go_back_to_search_button).setOnClickListener {
            viewModel.goToSearchButtonClicked()
        }
    }
}
