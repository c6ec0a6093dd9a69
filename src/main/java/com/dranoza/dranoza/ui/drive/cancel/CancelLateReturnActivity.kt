/*
 * Hosts the trip-cancel screen: it builds its own launch intent, wires views to a Hilt-provided
 * view model, and redraws from that model's LiveData streams. The launch intent nests the
 * Serializable request inside a Bundle extra. User input goes to the view model: the cancel tap,
 * option checkboxes, comment text and comment focus. The view model answers with a view state, an
 * options list, a comment background resource and keyboard-hide events. All observers and
 * listeners are set up in onCreate after the layout is inflated, because they touch views from it.
 */
package com.dranoza.dranoza.ui.drive.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.dranoza.libui.afterTextChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.ui.mvp.observeViewModelActions

import kotlinx.android.synthetic.main.activity_cancel_late_return.*

import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

const val CANCEL_LATE_RETURN_EXTRA = "CANCEL_LATE_RETURN_EXTRA"
const val BUNDLE_REQUEST = "request"

@AndroidEntryPoint
class CancelLateReturnActivity : Hilt_CancelLateReturnActivity<CancelLateReturnViewModel>() {

    companion object {
        /**
         * Puts the request under BUNDLE_REQUEST inside a Bundle stored as
         * CANCEL_LATE_RETURN_EXTRA, so a reader needs both keys to get it back.
         */
        fun getStartingIntent(
            context: Context,
            request: CancelLateReturnNavigationRequest
        ): Intent {
            return Intent(context, CancelLateReturnActivity::class.java).apply {
                putExtra(CANCEL_LATE_RETURN_EXTRA, Bundle().apply {
                    putSerializable(BUNDLE_REQUEST, request)
                })
            }
        }
    }

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    override lateinit var viewModelProvider: Provider<CancelLateReturnViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancel_late_return)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.cancel_trip_button)
        }
        // Observers are added first, then listeners, and both come after setContentView because
        // they reference views from this layout.
        addViewModelObservers()
        setupListeners()
    }

    private fun addViewModelObservers() {
        viewModel.viewState.observe(this, Observer {
            updateView(it)
        })
        viewModel.optionsChangeAction.observe(this, Observer {
            updateOptionsView(it)
        })
        // The comment background is also set from the full view state, so whichever emission
        // arrives last decides it.
        viewModel.commentsBackgroundChangedAction.observe(this, Observer {
            comments.setBackgroundResource(it)
        })
        viewModel.hideSoftKeyboardAction.observe(this) {
            softKeyboardHelper.hideKeyboard(comments)
        }

        observeViewModelActions(this, viewModel)
    }

    private fun updateView(viewState: CancelLateReturnViewState) {
        // GONE rather than INVISIBLE, so the indicator takes no layout space when hidden.
        loading_indicator.visibility = if(viewState.showLoading) View.VISIBLE else View.GONE
        cancel_trip.isEnabled = viewState.enableCancelTrip
        comments.setBackgroundResource(viewState.commentBackgroundResourceId)
    }

    private fun updateOptionsView(options: List<CancelReasonViewState>) {
        option_list_view.updateView(options)
    }

    private fun setupListeners() {
        cancel_trip.setOnClickListener {
            viewModel.cancelTrip()
        }
        option_list_view.setCheckboxListener(object : CancelOptionView.CheckBoxChangedListener {
            override fun onCheckboxChanged(optionId: String, isChecked: Boolean) {
                viewModel.optionsSelectionChanged(optionId, isChecked)
            }
        })
        // Every edit sends the full current text, not just the change.
        comments.afterTextChanged {
            viewModel.setComments(it.toString())
        }
        comments.setOnFocusChangeListener { view, hasFocus ->
            viewModel.commentsFocusChanged(hasFocus)
        }
    }

}
