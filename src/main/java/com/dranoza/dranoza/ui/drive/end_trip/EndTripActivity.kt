/*
 * Shows the end-trip screen for one Trip, read from the starting intent. onCreate attaches the
 * observers, then passes the trip to the view model, then wires the click listeners. Every
 * EndTripViewState emission is rendered by updateView. It toggles list items and the loading
 * overlay, and it sets up each of the two map fragments at most once, guarded by flags. Button,
 * toolbar and parking-rules clicks go to the view model. The out-of-comms action opens a dialog. A
 * fixed set of child-activity result codes closes this screen and passes that code on.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.dialogs.DropOffMapFragment
import com.dranoza.dranoza.ui.drive.dialogs.OutOfCommsDialog
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment
import com.dranoza.dranoza.widgets.IconListItem
import javax.inject.Inject
import javax.inject.Provider

class EndTripActivity : BaseMvpActivity<EndTripViewModel>() {

    companion object {
        private const val BUNDLE_RESERVATION_TRIP = "BUNDLE_RESERVATION_TRIP"

        /**
         * The trip goes in as an extra under BUNDLE_RESERVATION_TRIP. The trip property reads it
         * back with getSerializableExtra, so this intent is the expected way to start the screen.
         */
        fun getStartingIntent(context: Context, trip: Trip): Intent {
            return Intent(context, EndTripActivity::class.java)
                .apply {
                    putExtra(BUNDLE_RESERVATION_TRIP, trip)
                }
        }
    }

    /**
     * Resolved on first access in onCreate. If the extra is absent, the cast of null to non-null
     * Trip throws.
     */
    private val trip by lazy {
        intent.getSerializableExtra(BUNDLE_RESERVATION_TRIP) as Trip
    }

    /**
     * Plain field, so every new activity instance starts it at false. updateView runs on every
     * state, and this flag stops the location fragment from being set up again.
     */
    private var locationFragmentSetUp = false

    /**
     * Becomes true only once a non-null drop-off position has been applied. States with a null
     * position leave it false, so a later state can still set the map up.
     */
    private var dropOffFragmentInitialed = false

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    @Inject
    override lateinit var viewModelProvider: Provider<EndTripViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_trip)
        setToolbar()
        observePresenter()
        viewModel.onActivityCreated(trip)
        initialiseUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these six result codes trigger finishWithResult, which receives the same code. Any
        // other result, including RESULT_OK, leaves the screen open.
        when (resultCode) {
            1603,
            1604,
            1902,
            1903,
            1904,
            1905 -> {
                finishWithResult(resultCode)
            }
        }
    }

    private fun initialiseUi() {
        findViewById<Button>(R.id.lock_and_end_button).setOnClickListener {
            viewModel.onLockAndEndClick()
        }
        ViewHelper.setSingleOnClickListener(findViewById<IconListItem>(R.id.flex_park_item).buttonView) {
            viewModel.onParkingRulesClicked()
        }
    }

    private fun observePresenter() {
        observeViewModelActions(this, viewModel)

        viewModel.showOutOfCommsAction.observe(this) {
            showOutOfCommsDialog()
        }

        viewModel.viewStateLiveData.observe(this, ::updateView)
    }

    private fun updateView(state: EndTripViewState) {
        with(state) {
            // Uses the activity's own trip, not anything from the state. The flag means only the
            // first qualifying state updates the fragment.
            if (showVehicleLocationFragment && !locationFragmentSetUp) {
                setUpVehicleLocationFragment(trip)
            }
            if (showDropOffMapFragment && !dropOffFragmentInitialed) {
                setUpDropOffMapFragment(dropOffPosition)
            }
            findViewById<View>(R.id.rt_park_drop_off_view).visibility =
                if (!showRoundTripParkItem) View.GONE else View.VISIBLE
            findViewById<IconListItem>(R.id.flex_park_item).visibility =
                if (!showFlexParkItem) View.GONE else View.VISIBLE
            findViewById<IconListItem>(R.id.keys_item).visibility =
                if (!showRoundTripKeysItem && !showFlexKeysItem) View.GONE else View.VISIBLE
            // A null string leaves the button's existing text unchanged instead of clearing it.
            parkingRulesString?.let {
                findViewById<IconListItem>(R.id.flex_park_item).buttonView.text = parkingRulesString
            }
            findViewById<FrameLayout>(R.id.loading_indicator).visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    private fun setUpDropOffMapFragment(position: GeoPosition?) {
        if (position == null) return
        // The flag is set before the fragment lookup. If the fragment is not found, the safe call
        // skips initialize and no later state retries.
        dropOffFragmentInitialed = true
        getDropOffMapFragment()?.initialize(position)
    }

    private fun setUpVehicleLocationFragment(trip: Trip) {
        locationFragmentSetUp = true
        getVehicleLocationFragment()?.updateVehicleLocationData(trip)
    }

    private fun getVehicleLocationFragment(): VehicleLocationFragment? {
        return supportFragmentManager
            .findFragmentById(R.id.rt_vehicle_location_fragment) as VehicleLocationFragment?
    }

    private fun getDropOffMapFragment(): DropOffMapFragment? {
        return supportFragmentManager
            .findFragmentById(R.id.rt_drop_off_map_fragment) as DropOffMapFragment?
    }

    private fun setToolbar() {
        findViewById<Toolbar>(R.id.end_trip_toolbar).setTitle(R.string.end_trip_dialog_title)
        findViewById<Toolbar>(R.id.end_trip_toolbar).setNavigationIcon(R.drawable.ic_cancel_24dp_green)
        // The cancel icon does not finish the activity itself; it only calls viewModel.cancel().
        findViewById<Toolbar>(R.id.end_trip_toolbar).setNavigationOnClickListener {
            viewModel.cancel()
        }
    }

    private fun showOutOfCommsDialog() {
        // Creates a new dialog on every action and shows it under the tag "OutOfComms".
        val fragment = OutOfCommsDialog()
        fragment.show(supportFragmentManager, "OutOfComms")
    }
}
