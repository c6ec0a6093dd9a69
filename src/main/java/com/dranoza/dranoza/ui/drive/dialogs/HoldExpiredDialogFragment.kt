/*
 * Presents a non-cancelable dialog for a Trip with two actions: add 15 minutes or find cars
 * nearby. newInstance stores the trip in the arguments, and onViewCreated reads it back before
 * wiring the view model and buttons. Button clicks go to the view model, and each emitted view
 * state sets the loading wheel and button text, then picks at most one of three outcomes:
 * navigation to search, a parent refresh, or a reservation error alert.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogHoldExpiredBinding
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.home.HomeActivity
import com.dranoza.dranoza.ui.home.TargetScreen
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Argument key shared by newInstance and onViewCreated; both must use the same value or the trip
 * lookup fails.
 */
private const val BUNDLE_TRIP = "bundle_trip"

@AndroidEntryPoint
class HoldExpiredDialogFragment : Hilt_HoldExpiredDialogFragment(), AlertDialogHost by AlertDialogHostDelegate() {

    override val binding by viewBinding(DialogHoldExpiredBinding::inflate)
    private val viewModel by viewModels<HoldExpiredDialogViewModel>()

    var trip: Trip? = null

    @Inject lateinit var formatHelper: FormatHelper
    @Inject lateinit var resourceHelper: ResourceHelper
    @Inject lateinit var alertDialogHelper: AlertDialogHelper

    companion object HoldExpiredDialogCreator {
        fun newInstance(trip: Trip) = HoldExpiredDialogFragment().apply {
            // Back presses and outside touches cannot close the dialog, so it only closes through
            // the view-state outcomes that call dismiss.
            isCancelable = false
            arguments = Bundle().apply {
                putSerializable(BUNDLE_TRIP, trip)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = requireArguments()
        // Throws if the argument is absent or not a Trip, so this fragment must be built through
        // newInstance.
        trip = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(BUNDLE_TRIP, Trip::class.java)
            } else {
                bundle.getSerializable(BUNDLE_TRIP) as? Trip
            }
        )

        setUpViewModel()
        setUpButtons()
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
        viewModel
            .viewState()
            .observe(this) {
                updateView(it)
            }
    }

    override fun onPause() {
        super.onPause()
        // Closes any alert opened by showAlert when the dialog pauses, so it does not linger over
        // another screen.
        dismissAlert()
    }

    private fun updateView(viewState: HoldExpiredDialogViewState) {
        // if the loading indicator wheel should be displayed
        binding.loadingIndicator.root.visibility = if (viewState.showLoadingIndicator) View.VISIBLE else View.GONE

        // update the text for the add 15 minutes button
        binding.add15MinButton.text = resourceHelper.getString(R.string.add_15_button, viewState.addHoldCost)

        // navigation takes precedence over showing a reservation error
        if (viewState.findCarsNearby) {
            showSearchFragment()
        } else if (viewState.refreshDriveFragment) {
            refreshDriveFragment()
        } else if (viewState.showReservationError) {
            createReservationFailure(viewState.reservationErrorDetail)
        }
    }

    private fun createReservationFailure(error :String) {
        val message = resourceHelper.getString(R.string.create_reservation_failure)
        val data = alertDialogHelper.getReservationActionFailedData(message, error)
        // The alert is hosted by the child fragment manager, which ties it to this dialog.
        showAlert(data, childFragmentManager)
    }

    private fun refreshDriveFragment() {
        dismiss()
        // Re-runs the parent fragment's pause and resume handlers after dismissing; nothing
        // happens when there is no parent fragment.
        parentFragment?.onPause()
        parentFragment?.onResume()
    }

    private fun setUpButtons() {
        binding.findCarsNearbyButton.setOnClickListener {
            viewModel.onFindCarsNearbyClicked()
        }

        binding.add15MinButton.setOnClickListener {
            // The trip was set in onViewCreated before these listeners were attached, so it is
            // already populated on click.
            viewModel.onAdd15MinutesClicked(trip)
        }
    }

    private fun showSearchFragment() {
        // show the search screen
        HomeActivity.launchHomeAsNewTask(requireContext(), TargetScreen.DEFAULT)

        // close the hold expired dialog
        dismiss()
    }
}
