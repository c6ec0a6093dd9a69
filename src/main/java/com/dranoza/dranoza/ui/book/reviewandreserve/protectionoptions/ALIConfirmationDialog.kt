/*
 * Shows a dialog asking whether to add a protection rate for one vehicle, built through
 * newInstance with the vehicle id in its arguments. On view creation it gets the view model,
 * starts it with that id, observes its view state and its one-time result, and wires both buttons
 * to it. When a result arrives, the choice goes to a parent fragment or activity implementing
 * ALIConfirmationDialogHost, and the dialog then dismisses itself.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.ui.mvp.HasViewModel
import com.dranoza.dranoza.ui.mvp.getPresenter
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ALIConfirmationDialog : Hilt_ALIConfirmationDialog(), ActivityStarter, HasViewModel<ALIConfirmationDialogViewModel> {

    /**
     * Assigned in onViewCreated; the observers and click listeners all read it, so they must be
     * set up after that assignment.
     */
    private lateinit var viewModel: ALIConfirmationDialogViewModel

    /**
     * Injected by Hilt to satisfy HasViewModel.
     */
    @Inject
    override lateinit var viewModelProvider: Provider<ALIConfirmationDialogViewModel>

    private fun onALIConfirmationResult(add: Boolean) {
        // The parent fragment is checked before the activity, so a nested dialog never asks its
        // activity; if neither implements the host, the choice is dropped but the dialog still
        // closes.
        val callback = (parentFragment ?: activity) as? ALIConfirmationDialogHost
        callback?.onALIConfirmationButtonClicked(add)
        dismiss()
    }

    companion object {
        /**
         * Create the dialog through this method, since onViewCreated reads the vehicle id back
         * from these arguments.
         */
        fun newInstance(vehicleId: String): ALIConfirmationDialog {
            val dialog = ALIConfirmationDialog()

            val args = Bundle()
            args.putSerializable(EXTRA_VEHICLE_ID, vehicleId)
            dialog.arguments = args

            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_ali_protection_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = getPresenter()
        // Read back as a String, matching the value newInstance stored under the same key.
        val vehicleId = arguments!![EXTRA_VEHICLE_ID] as String
        // Called before observing: initialize sets the loading state at once, and LiveData hands
        // an observer its latest value when it attaches, so the spinner still shows.
        viewModel.initialize(vehicleId)
        addViewModelObservers()

        addListeners()
    }

    private fun addViewModelObservers() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::updateView))
        // Both true and false lead to onALIConfirmationResult, which reports the choice and
        // dismisses.
        viewModel.aliConfirmationResultAction.observe(viewLifecycleOwner, Observer(::onALIConfirmationResult))
        observeViewModelActions(this, viewModel)
    }

    private fun addListeners() {
        // The buttons only notify the view model; the dialog closes when the result event comes
        // back.
        requireView().findViewById<Button>(R.id.no_thanks_button).setOnClickListener {
            viewModel.onNoThanksButtonClicked()
        }

        requireView().findViewById<Button>(R.id.add_protection_button).setOnClickListener {
            viewModel.onAddProtectionButtonClicked()
        }
    }

    private fun updateView(viewState: ALIConfirmationViewState) {
        val loadingIndicator = requireView().findViewById<FrameLayout>(R.id.loading_indicator_view)
        loadingIndicator.visibility = if (viewState.loading) View.VISIBLE else View.GONE

        val tripProtectionRate = requireView().findViewById(R.id.ali_protection_rate) as TextView
        // Empty by default, so the price label stays blank until ALI rates load.
        tripProtectionRate.text = viewState.tripRateText
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
