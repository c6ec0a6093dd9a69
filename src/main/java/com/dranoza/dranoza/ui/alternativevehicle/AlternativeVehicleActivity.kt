/*
 * Shows a screen of alternative vehicles and lets the user switch to one or cancel the trip, with
 * the injected view model driving the content. onCreate sets the layout and toolbar first, then
 * wires the collapsing app bar, the view model observers, the list and the two buttons. Each
 * emitted view state refills the header texts, the switch button's visibility and the adapter's
 * data. Taps on list items come back through onVehicleSelected, which records the choice on the
 * view model and moves the highlight in the adapter.
 */
package com.dranoza.dranoza.ui.alternativevehicle

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.SnappingLinearLayoutManager
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlternativeVehicleActivity : Hilt_AlternativeVehicleActivity<AlternativeVehicleViewModel>(), AlternativeVehicleSelectedListener {

    @Inject
    override lateinit var viewModelProvider: Provider<AlternativeVehicleViewModel>

    @Inject
    lateinit var alternativeVehicleAdapter: AlternativeVehiclesAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The layout must be set before any findViewById below, and the support action bar must
        // exist before setAppBarListener reads supportActionBar.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alternative_vehicle)
        setSupportActionBar(findViewById(R.id.alternative_vehicle_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setAppBarListener()
        addViewModelObservers()
        setRecyclerView()
        setupListener()
    }

    private fun setupListener() {
        // Both buttons only forward to the view model; what happens next comes back through the
        // observed actions and view state.
        findViewById<Button>(R.id.cancel_button).setOnClickListener {
            viewModel.cancelTripButtonClicked()
        }
        findViewById<Button>(R.id.switch_button).setOnClickListener {
            viewModel.switchVehicleButtonClicked()
        }
    }

    private fun addViewModelObservers() {
        // LiveData delivers to a lifecycle-owner observer only once the activity is at least
        // started, so the first updateView runs after onCreate has attached the adapter.
        observeViewModelActions(this, viewModel)
        viewModel.viewStateLiveData.observe(this@AlternativeVehicleActivity, ::updateView)
    }

    /**
     * Replaces every bound field from the state on each emission, so no value from an earlier
     * state survives; the switch button is removed from layout (GONE) rather than just hidden when
     * showSwitchButton is false.
     */
    private fun updateView(state: AlternativeVehicleViewState) {
        with(state) {
            findViewById<TextView>(R.id.alternative_vehicle_delay).text = header
            findViewById<TextView>(R.id.alternative_vehicle_delay_message1).text = message
            findViewById<TextView>(R.id.alternative_available_vehicle).text = numberOfVehiclesMessage
            findViewById<Button>(R.id.switch_button).visibility = if (showSwitchButton) View.VISIBLE else View.GONE

            alternativeVehicleAdapter.setData(locations)
        }
    }

    private fun setRecyclerView() {
        // The adapter reports taps back to this activity, so the listener is set here along with
        // the adapter.
        findViewById<RecyclerView>(R.id.alternative_vehicle_list).also {
            it.layoutManager = SnappingLinearLayoutManager(this@AlternativeVehicleActivity)
            it.adapter = alternativeVehicleAdapter
            alternativeVehicleAdapter.vehicleSelectedListener = this@AlternativeVehicleActivity
        }
    }

    // Add/Remove App Bar title & background based on offset
    private fun setAppBarListener() {
        // The offset listener is added only once the toolbar is attached to a window. The title it
        // will show is the delay header text as it stands at that moment, read once and kept by
        // the listener.
        findViewById<Toolbar>(R.id.alternative_vehicle_toolbar).addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                findViewById<AppBarLayout>(R.id.alternative_vehicle_app_bar_layout).addOnOffsetChangedListener(
                        AlternativeVehicleAppBarListener(
                                actionBar = supportActionBar,
                                title = findViewById<TextView>(R.id.alternative_vehicle_delay).text
                        )
                )
            }

            override fun onViewDetachedFromWindow(v: View?) {
                // no op
            }
        })
    }

    /**
     * Called by the adapter with the tapped row and the previously selected position. A null
     * vehicle leaves the view model and button label unchanged but still moves the selection
     * highlight.
     */
    override fun onVehicleSelected(vehicle: Vehicle?, position: Int, selectedPosition: Int) {
        if (vehicle != null) {
            viewModel.selectedVehicle = vehicle
            findViewById<Button>(R.id.switch_button).apply {
                // The switch button label names the chosen vehicle, so it stays in step with the
                // last non-null selection.
                text = getString(R.string.alternative_vehicle_switch_button_text, vehicle.name)
            }
        }
        alternativeVehicleAdapter.setSelectedData(position, selectedPosition)
    }
}
