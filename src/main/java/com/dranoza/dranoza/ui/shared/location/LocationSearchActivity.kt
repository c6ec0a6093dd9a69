/*
 * Runs a screen where the user searches for a location and picks one, then returns it to the
 * caller as the activity result. Typed text goes to the LocationsPresenter as search requests. The
 * presenter's view state then drives the results list, the clear and cancel controls and the
 * starting text, and its action streams open dialogs, start the settings permission flow, ask the
 * injected LocationFragment for a device position, or finish with a chosen location. Position
 * callbacks and list selections are passed back to the presenter, and every request carries a
 * freshly read permission state. The showInitialText flag and the stored permission request form
 * state shared between callbacks.
 */
package com.dranoza.dranoza.ui.shared.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.libui.onTextChanged
import com.dranoza.libui.setTextIfChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.LocationDialogHelper
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.LayoutInflaterFactory
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.DialogHost
import com.dranoza.dranoza.ui.shared.GoToSettingsDialogFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.activity_locations.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationSearchActivity : Hilt_LocationSearchActivity<LocationsPresenter>(), LocationSelectedListener, LocationFragment.LocationUpdate, CoroutineScope, DialogHost {

    companion object {
        /**
         * Reads the SearchLocation serialized under LOCATION_EXTRA from the given bundle.
         */
        fun retrieveSelectedLocation(bundle: Bundle?): SearchLocation {
            return bundle?.getSerializable("LOCATION_EXTRA") as SearchLocation
        }
    }

    @Inject @Suppress("LateinitUsage") override lateinit var viewModelProvider: Provider<LocationsPresenter>
    @Inject @Suppress("LateinitUsage") lateinit var dispatcherFactory: CoroutineDispatcherFactory
    @Inject @Suppress("LateinitUsage") lateinit var layoutInflaterFactory: LayoutInflaterFactory
    @Inject @Suppress("LateinitUsage") lateinit var locationDialogHelper: LocationDialogHelper
    /**
     * The fragment is injected rather than created by the fragment manager; addLocationFragment
     * attaches it, and it reports back through the LocationUpdate callbacks below.
     */
    @Inject @Suppress("LateinitUsage") lateinit var locationFragment: LocationFragment
    @Inject @Suppress("LateinitUsage") lateinit var placesHelper: PlacesHelper
    @Inject @Suppress("LateinitUsage") lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings; onDestroy
     * cancels the job and with it every coroutine launched in this scope.
     */
    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * While true, the next view state writes initialSearchName into the field instead of keeping
     * the typed text; it is cleared after one use.
     */
    private var showInitialText = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_locations)
        toolbar.setTitle(R.string.location_search_title)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setUpLocationsList()
        observeViewModelActions(this, viewModel)
        viewModel.viewState().observe(this, Observer { updateViewState(it) })
        viewModel.actionAirplaneModeIsOn().observe(this) { showDisableAirplaneModeDialog() }
        viewModel.actionLocationServicesDisabled().observe(this) { showLocationServicesDisabledDialog() }
        viewModel.actionSettingsDialog().observe(this) { requestPermissionsViaSettings(it) }
        viewModel.actionObtainGeoPosition().observe(this) { obtainGeoPosition() }
        viewModel.actionFinishActivity().observe(this, Observer { finishActivity(it) })
        // The current location is an optional extra; if it is missing or not a SearchLocation, as?
        // passes null.
        viewModel.initialise(intent.getSerializableExtra("CURRENT_SEARCH_LOCATION_EXTRA") as? SearchLocation, permissionsState())
        addSearchTextListener()
        addCancelButtonListener()
        addClearButtonListener()
        // The fragment is only attached here; a position fetch starts later, when
        // actionObtainGeoPosition fires.
        addLocationFragment()
    }

    override fun onStart() {
        super.onStart()
        // Reset on start only while the field is empty, so typed search text is kept when the
        // screen becomes visible again.
        if (searchText.text.isNullOrEmpty()) showInitialText = true
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    private fun showClearAndCancel(clearAndCancelWanted: Boolean) {
        // A resource id of 0 removes the icon, and onClearButton's null check then stops matching
        // touches.
        val drawableRight = if (clearAndCancelWanted) R.drawable.ic_close_white_24dp else 0
        searchText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRight, 0)
        cancelButton.visibility = if (clearAndCancelWanted) View.VISIBLE else View.GONE
        // The listeners are attached again because the else branch replaced them with no-ops.
        if (clearAndCancelWanted) {
            addClearButtonListener()
            addCancelButtonListener()
        } else {
            // While hidden, the cancel and clear controls do nothing
            cancelButton.setOnClickListener { }
            searchText.setOnTouchListener { _, _ -> false }
        }
    }

    override fun onUpPressed() {
        // The presenter is told first; no setResult happens on this path, so no location is
        // returned from it.
        viewModel.upPressed()
        super.onBackPressed()
    }

    // region LocationUpdate

    private fun obtainGeoPosition() {
        locationFragment.fetchLocation()
    }

    override fun onGeoPositionUpdated(devicePosition: GeoPosition) {
        viewModel.onGeoPositionObtained(devicePosition)
    }

    override fun onGeoPositionTimeout() {
        viewModel.onGeoPositionTimeout()
    }

    // endregion LocationUpdate

    override fun locationSelected(location: SearchLocation) {
        // The permission state is read again on each selection, so it reflects any change the user
        // made in settings.
        viewModel.locationSelected(location, permissionsState())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code used for the go-to-settings dialog
            PERMISSIONS_REQUEST_CODE -> {
                // Marks the settings action as handled, then reports the current state of the
                // permissions saved by requestPermissionsViaSettings; with no saved callback, the
                // ?. skips the report.
                viewModel.actionSettingsDialog().complete()
                permissionsCallback?.permissionsRequestCompleted(permissionsHelper.getPermissionsState(this, *requestedPermissions))
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun dialogDismissedByUser() {
        // Dismissal also completes the action, but no permission callback runs.
        viewModel.actionSettingsDialog().complete()
    }

    private fun finishActivity(location: SearchLocation) {
        // The result intent carries the chosen location with RESULT_OK, and finish returns it to
        // the caller.
        setResult(Activity.RESULT_OK, buildLocationSearchResultIntent(location))
        finish()
    }

    private fun setUpLocationsList() {
        locationsList.layoutManager = LinearLayoutManager(this)
        // The adapter sends row taps to locationSelected, which goes through the same presenter
        // path as any selection.
        locationsList.adapter = LocationsAdapter(locationSelectedListener = ::locationSelected)
    }

    private fun addSearchTextListener() {
        searchText.onTextChanged {
            // Jumps back to the top so the first results of the new query are in view.
            locationsList.scrollToPosition(0)
            // Every text change, including a change to empty text, becomes a search request
            // carrying the current permission state.
            viewModel.search(SearchRequestParameters(it.toString(), permissionsState()))
        }
        // Returning true consumes every editor action, such as the keyboard's action key, so it
        // triggers nothing further.
        searchText.setOnEditorActionListener { _, _, _ -> true }
    }

    private fun addLocationFragment() {
        // Added with a tag only and no container, since the fragment has no view here.
        supportFragmentManager.beginTransaction()
            .add(locationFragment, "locationFragmentTag")
            .commit()
    }

    private fun updateViewState(state: LocationsViewState) {
        (locationsList.adapter as LocationsAdapter).submitList(state.locations)
        // The presenter decides when the clear icon and cancel button appear.
        showClearAndCancel(state.clearAndCancelWanted)
        if (showInitialText) {
            // For example, an initial name "Paris" puts the cursor at index 5, after the text; a
            // null name writes empty text and puts the cursor at 0.
            searchText.setText(state.initialSearchName)
            searchText.setSelection(state.initialSearchName?.length ?: 0)
            showInitialText = false
        } else {
            // Later states keep whatever the user has typed rather than overwriting it with
            // presenter text.
            searchText.setTextIfChanged(searchText.text.toString())
        }
    }

    private fun addCancelButtonListener() {
        cancelButton.setOnClickListener {
            // Clears the field and closes the screen without setting a result.
            searchText.setText("")
            finish()
        }
    }

    private fun addClearButtonListener() {
        // Replaces any earlier touch listener; only a finger lift over the icon clears the field,
        // and every other touch returns false so normal editing goes on.
        searchText.setOnTouchListener { _, event ->
            if (onClearButton(event) && isUpEvent(event)) {
                with(searchText) {
                    setText("")
                    // The keyboard is reopened after a delay so the user can type again at once.
                    softKeyboardHelper.showKeyboardAfterDelay(this)
                }
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    private fun isUpEvent(event: MotionEvent) = event.action == MotionEvent.ACTION_UP

    /**
     * Index 2 of compoundDrawables is the right-hand drawable (order is left, top, right, bottom).
     * A touch counts as on the clear icon when its x falls within that drawable's width from the
     * field's right edge: with width = 1000 and a 72-pixel icon, x of 928 or more hits it.
     */
    private fun onClearButton(event: MotionEvent): Boolean {
        // Index 2 is the right-hand drawable slot.
        @Suppress("MagicNumber")
        return searchText.compoundDrawables.size >= 2 &&
            searchText.compoundDrawables[2] != null &&
            event.x >= searchText.width - searchText.compoundDrawables[2].bounds.width()
    }

    private fun showDisableAirplaneModeDialog() {
        // Shown with a null fragment tag.
        locationDialogHelper.buildDisableAirplaneModeDialog()
            .show(supportFragmentManager, null)
    }

    private fun showLocationServicesDisabledDialog() {
        locationDialogHelper.buildEnableLocationServicesDialog()
            .show(supportFragmentManager, null)
    }

    private fun requestPermissionsViaSettings(permissionsRequest: PermissionsRequest) {
        // The callback and permission list are kept for onActivityResult, which runs after the
        // user comes back from settings.
        permissionsCallback = permissionsRequest.permissionsCallback
        requestedPermissions = permissionsRequest.permissions
        val fragmentManager = supportFragmentManager
        // Avoids stacking a second settings dialog when the action fires again while one is open.
        if (GoToSettingsDialogFragment.isNotAlreadyShowing(fragmentManager)) {
            // This request code is the one onActivityResult matches.
            GoToSettingsDialogFragment.newInstance(PERMISSIONS_REQUEST_CODE)
                .show(supportFragmentManager, "TAG_GO_TO_SETTINGS_DIALOG")
        }
    }

    private fun permissionsState(): PermissionsState {
        // Builds the state from the location permission set that every search and selection
        // request carries.
        return permissionsHelper.getPermissionsState(this, *locationPermissions())
    }
}
