/*
 * Shows the cancel screen for a trip carried in the launching intent: it fills in the vehicle
 * details, wires the buttons to the presenter, then renders whatever the presenter publishes. The
 * presenter gets the trip and the click events. Its viewState LiveData drives the loading
 * indicator, the three cost rows and the policy notice. Two action streams open either the normal
 * confirmation dialog or the no-estimate one, and the dialogs' answers come back through the
 * listener interfaces to the presenter. When costs are unavailable, the cost rows switch to an
 * error style that retries the estimate on tap.
 */
package com.dranoza.dranoza.ui.book.trips.cancel

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.ScreenListItem
import kotlinx.android.synthetic.main.activity_cancel_trip.*
import javax.inject.Inject
import javax.inject.Provider

class CancelTripActivity : BaseMvpActivity<CancelTripPresenter>(), ConfirmCancelTripDialogListener, CancelWithoutCostsHost {

    @Inject
    override lateinit var viewModelProvider: Provider<CancelTripPresenter>

    @Inject
    internal lateinit var formatHelper: FormatHelper

    @Inject
    internal lateinit var imageHelper: ImageHelper
    /**
     * Both dialog references are kept only so onPause can dismiss whichever one is showing; each
     * request replaces the reference with a new instance.
     */
    private var confirmCancelTripDialog: DialogFragment? = null
    private var confirmCancelTripWithoutCostsDialog: DialogFragment? = null
    /**
     * Reads and casts the intent extra again on every access, and fails if the extra is missing or
     * is not a Trip.
     */
    private val trip: Trip get() = intent.getSerializableExtra(TRIP_EXTRA) as Trip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.cancel_trip_title)
        // The layout must be set before setClickListeners and setCarDetails, because both touch
        // synthetic view references from it.
        setContentView(R.layout.activity_cancel_trip)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        setClickListeners()
        setCarDetails()
        setUpCancelTripPresenter()
    }

    override fun onPause() {
        super.onPause()
        // A dialog is not left open once the screen leaves the foreground, so a later confirmation
        // request shows a fresh dialog.
        confirmCancelTripDialog?.dismiss()
        confirmCancelTripWithoutCostsDialog?.dismiss()
    }

    /**
     * Called back by the confirmation dialog; the presenter decides what the answer leads to.
     */
    override fun cancelTripConfirmed(confirmed: Boolean) {
        viewModel.verifyCancelTripConfirmed(confirmed)
    }

    /**
     * Called back by the no-estimate dialog; it goes straight to the cancel call without another
     * confirmation step.
     */
    override fun onCancelAnywayButtonClicked() {
        viewModel.doCancelTrip()
    }

    /**
     * A null state is ignored, so the screen keeps whatever it last showed.
     */
    internal fun updateView(viewState: CancelTripViewState?) {
        if (viewState != null) {
            loading_indicator.visibility = viewState.loadingVisibility
            positive_button.isEnabled = viewState.isConfirmAllowed
            originalCostView.setText(viewState.originalCost)
            changeView.setText(viewState.change)
            updatedCostView.setText(viewState.updatedCost)
            notice.visibility = viewState.policyMessageVisibility
            noticeMessage.setText(viewState.policyMessage)
            setRefreshState(viewState)
        }
    }

    private fun setUpCancelTripPresenter() {
        viewModel.let { viewModel ->
            viewModel.trip = trip
            observeViewModelActions(viewModel)
            viewModel.viewState.observe(this, { viewState: CancelTripViewState? ->
                updateView(viewState)
            })
            viewModel.actionRequestConfirmationForCancelWithoutEstimate.observe(this) {
                showCancelWithoutCostsDialog()
            }
            viewModel.actionRequestConfirmationForCancel.observe(this) {
                showCancelDialog()
            }
        }
    }

    private fun setClickListeners() {
        viewModel.let { presenter ->
            negative_button.setOnClickListener { presenter.neverMind() }
            positive_button.setOnClickListener { presenter.requestCancelTrip() }
            // Only the notice uses the single-click helper; the two buttons use plain listeners.
            notice.setSingleOnClickListener { presenter.seeMorePolicy() }
        }
    }

    private fun setCarDetails() {
        // A local copy avoids deserializing the extra for each of the five reads below.
        val trip = trip
        imageHelper.loadImage(vehicle_image, trip.vehicle.imageUrl, R.drawable.vehicle_placeholder)
        vehicle_make_model.text = formatHelper.formatVehicleMakeModel(trip.vehicle)
        vehicle_name.text = trip.vehicle.name
        tripDuration.text = formatHelper.getHumanReadableTripTime(trip.startTime(), trip.endTime(), trip.holdExpirationTime())
    }

    private fun showCancelDialog() {
        confirmCancelTripDialog = ConfirmCancelTripDialog.newInstance()
        confirmCancelTripDialog?.show(supportFragmentManager, null)
    }

    private fun showCancelWithoutCostsDialog() {
        confirmCancelTripWithoutCostsDialog = CancelWithoutCostsDialog.newInstance()

        confirmCancelTripWithoutCostsDialog?.show(supportFragmentManager, "CANCEL_WITHOUT_COSTS_DIALOG_TAG")
    }

    private fun setRefreshState(viewState: CancelTripViewState) {
        // This runs on every state update, so the rows leave the error style once costs become
        // available.
        if (viewState.areCostsUnavailable) {
            showErrorStates(originalCostView, changeView, updatedCostView)
        } else {
            clearErrorStates(originalCostView, changeView, updatedCostView)
        }
    }

    private fun showErrorStates(vararg items: ScreenListItem) {
        items.forEach { item ->
            item.setValueTextColor(ContextCompat.getColor(this, R.color.faded_orange))
            item.setRefreshVisible(true)
            // A tap on any of the three rows asks for a new estimate; clearErrorStates removes
            // this listener again.
            item.setOnClickListener { viewModel.refreshEstimate() }
        }
    }

    private fun clearErrorStates(vararg items: ScreenListItem) {
        items.forEach { item ->
            item.revertValueTextColor()
            item.setRefreshVisible(false)
            item.setOnClickListener(null)
        }
    }
}
