package com.dranoza.dranoza.ui.shared.location

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentLocationSearchBinding
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.PlacesHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.disableAnimations
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.DialogHost
import com.dranoza.dranoza.ui.shared.GoToLocationSettingsDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Shows a search field and a result list so that a location (or nearby device location) can be selected */
@AndroidEntryPoint
class LocationSearchFragment : Hilt_LocationSearchFragment<LocationsViewModel>(), LocationFragment.LocationUpdate, DialogHost {

    /** View binder */
    override val binding by viewBinding(FragmentLocationSearchBinding::inflate)

    /** View model for the fragment */
    override val viewModel by viewModels<LocationsViewModel>()

    /** Dispatcher factory to get custom dispatchers */
    @Inject lateinit var dispatcherFactory: CoroutineDispatcherFactory

    /** Feature switch. */
    @Inject lateinit var featureSwitch: FeatureSwitch

    /** Adapter for the locations list */
    private var locationsAdapter: LocationsAdapter? = null

    /** Fragment used to obtain the device location */
    @Inject lateinit var locationFragment: LocationFragment

    /** Helper for google places calls */
    @Inject lateinit var placesHelper: PlacesHelper

    /** Soft keyboard helper */
    @Inject lateinit var softKeyboardHelper: SoftKeyboardHelper

    /** Navigation arguments holding the search criteria */
    private val args: LocationSearchFragmentArgs by navArgs()

    /** Whether the initial search text should be placed in the search bar */
    private var showInitialText = true

    /** Exits fragment with a location to be sent back */
    private fun actionExitFragment(location: SearchLocation) {

        // Place the passed location on the result Bundle for the (location) result listener to get its value
        val bundle = bundleOf("LOCATION_EXTRA" to location)

        // Trigger the (location) result listener on the calling fragment and navigate back
        parentFragmentManager.setFragmentResult("LOCATION_SEARCH_RESULT_KEY", bundle)
        // The result is set before navigating up so that it is waiting when the caller's listener
        // runs. The key and the "LOCATION_EXTRA" name must match what the caller reads.
        findNavController().navigateUp()
    }

    /** Adds a click listener to the cancel button */
    private fun addCancelButtonListener() {
        binding.cancelButton.setOnClickListener {
            binding.searchText.setText("")

            // No result is sent back.
            findNavController().navigateUp()
        }
    }

    /** Adds the touch listener to the clear icon */
    @SuppressLint("ClickableViewAccessibility")
    private fun addClearButtonListener() {
        binding.searchText.setOnTouchListener { _, event ->

            // If the area of the edit text that we should treat clicks on has been clicked
            if (onClearButton(event) && isUpEvent(event)) {
                binding.searchText.setText("")
                // The keyboard is shown again after clearing, so typing can continue straight
                // away.
                softKeyboardHelper.showKeyboardAfterDelay(binding.searchText)
                // Consuming the up event stops the EditText from also handling it as a cursor tap.
                true
            } else {
                // Returning false leaves every other touch, including the down event on the clear
                // icon, to normal EditText handling.
                false
            }
        }
    }

    /** Adds the location fragment to the fragment layout */
    private fun addLocationFragment() {

        // Add the location fragment to the layout
        childFragmentManager.beginTransaction().add(locationFragment, "locationFragmentTag").commit()
    }

    /** Function to add observers */
    private fun addObservers() {

        // Observe the view model actions and the view state
        observeViewModelActions(viewModel)
        // Each view state drives the list contents, the clear and cancel buttons, the one-off
        // initial text and the toolbar title.
        observe(viewModel.viewState(), ::updateViewState)

        // Observe the action to request location permissions
        observe(viewModel.actionSettingsDialog(), ::requestPermissionsViaSetting)

        // Observe the action to obtain the current geo position
        observe(viewModel.actionObtainGeoPosition()) { obtainGeoPosition() }

        // Observe the exit fragment action
        observe(viewModel.actionExitFragment(), ::actionExitFragment)

        // Observe for the action to go to airplane mode settings.
        observe(viewModel.actionToAirplaneModeSettings) { toAirplaneModeSettings() }

        // Observe for the action to go to location settings.
        observe(viewModel.actionToLocationSettings) { toLocationSettings() }
    }

    /** Adds the change listener for text allowing the search string to be updated */
    private fun addSearchTextListener() {

        // If the search text for this fragment changes...
        binding.searchText.onTextChanged { searchString: CharSequence? ->

            // Scroll to the top of the list
            binding.locationsList.scrollToPosition(0)

            // Prompt a search
            viewModel.search(SearchRequestParameters(searchString.toString(), permissionsState()))
        }

        // Consume all editor actions
        binding.searchText.setOnEditorActionListener { _, _, _ -> /* Nothing to do */ true }
    }

    /** Returns true if the event is an action up event */
    private fun isUpEvent(event: MotionEvent) = event.action == MotionEvent.ACTION_UP

    /** Obtain geo position */
    private fun obtainGeoPosition() {

        // Attempt to fetch the location. The caller will be notified of the result (onGeoPositionUpdated/Timeout)
        locationFragment.fetchLocation()
    }

    /** Checks if there is an [event] for the clear button inside the search bar */
    private fun onClearButton(event: MotionEvent) =
        binding.searchText.compoundDrawables.size >= 2 &&
                binding.searchText.compoundDrawables[2] != null &&
                event.x >= binding.searchText.width - binding.searchText.compoundDrawables[2].bounds.width()

    /** Returns the current permissions state */
    private fun permissionsState() = permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    /** Requests permissions via settings */
    private fun requestPermissionsViaSetting(permissionsRequest: PermissionsRequest) {

        // Grab the fragment current callback and requested permissions
        permissionsCallback = permissionsRequest.permissionsCallback
        // Kept so that onActivityResult can re-check exactly these permissions when the user comes
        // back from settings.
        requestedPermissions = permissionsRequest.permissions

        // If the dialog is not already displayed then attempt to show it
        if (GoToLocationSettingsDialogFragment.isNotAlreadyShowing(childFragmentManager)) {
            // The request code 10017 must match the check in onActivityResult. Otherwise the
            // settings result goes to super, the pending flag is never cleared and the permissions
            // callback is never called.
            val dialogFragment: DialogFragment = GoToLocationSettingsDialogFragment.newInstance(PERMISSIONS_REQUEST_CODE)
            // Shown on the child fragment manager, which is the one isNotAlreadyShowing checks, so
            // repeated settings actions do not stack dialogs.
            dialogFragment.show(childFragmentManager, "TAG_GO_TO_SETTINGS_DIALOG")
        }
    }

    /** Assigns the given [titleResourceId] to the toolbar title (if not null - previously resolved) */
    private fun setToolbarTitle(titleResourceId: Int?) {
        // A null title id leaves the current toolbar title unchanged.
        titleResourceId?.let { binding.toolbar.setTitle(it) }
    }

    /** Sets up the locations list by hooking up the adapter */
    private fun setUpLocationsList() {

        // Construct and assign the adapter - using the suggestion adapter
        locationsAdapter = LocationsAdapter(true) { searchLocation -> viewModel.locationSelected(searchLocation, permissionsState()) }
        // The layout manager is assigned before the adapter so the list can lay out the first
        // submitted items.
        binding.locationsList.layoutManager = LinearLayoutManager(requireContext())
        binding.locationsList.adapter = locationsAdapter

        // Animations must be turned off (in order to stop flicker)
        binding.locationsList.disableAnimations()
    }

    /** Shows or hides the clear and cancel buttons */
    private fun showClearAndCancel(show: Boolean) {

        // Show the clear icon at the end of the search text (or not)
        binding.searchText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (show) R.drawable.ic_close_white_24dp else 0,
            0
        )

        // If we want to show the button(s) then enable
        binding.cancelButton.visibility = if (show) VISIBLE else GONE

        // If showing...
        if (show) {

            // Hookup the button
            addClearButtonListener()
            // These are re-run on every view state where the buttons are wanted. Each setter
            // replaces the previous listener, so listeners never pile up.
            addCancelButtonListener()

            // Otherwise disable button(s)
        } else {
            // A no-op listener replaces the active one, so a click on the hidden button does
            // nothing.
            binding.cancelButton.setOnClickListener { /*NOP*/ }
            // Returning false hands all touches back to the EditText, so the area where the icon
            // was acts as normal text.
            binding.searchText.setOnTouchListener { _, _ -> false }
        }
    }

    /** Called to go to the airplane mode screen. */
    private fun toAirplaneModeSettings() = requireActivity().startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))

    /** Called to go to the location settings screen. */
    private fun toLocationSettings() = requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /** Updates the [viewState] of the fragment */
    private fun updateViewState(viewState: LocationsViewState) {

        // Assign the suggestions to the adapter as soon as it is set up
        locationsAdapter?.submitList(viewState.locations)

        // Show clear and cancel (or not)
        showClearAndCancel(viewState.clearAndCancelWanted)

        // Place the initial search text into the search bar (once per start)
        if (showInitialText) {
            binding.searchText.setText(viewState.initialSearchName)
            // Puts the cursor after the initial text. A null name puts it at 0.
            binding.searchText.setSelection(viewState.initialSearchName?.length ?: 0)
            // Cleared after the first view state so that later states, which arrive with every
            // search, never overwrite what the user has typed. onStart sets it back to true
            // while the field is empty.
            showInitialText = false
        }

        // Assign the toolbar title
        setToolbarTitle(viewState.toolbarTitleResourceId)
    }

    /**
     * Dialog has been dismissed by the user.
     */
    override fun dialogDismissedByUser() {

        // Close the loop and inform outstanding inward action
        viewModel.actionSettingsDialog().pending.set(false)
    }

    /**
     * Called when an activity you launched exits, giving you the requestCode you started it with, the resultCode it returned, and any
     * additional data from it. The resultCode will be RESULT_CANCELED if the activity explicitly returned that, didn't return any result,
     * or crashed during its operation.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // We only handle the settings page here. Notify the pending callback.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {

            // Close the loop and inform outstanding inward action
            viewModel.actionSettingsDialog().pending.set(false)

            // Notify the caller that permissions requests have completed (settings request connects these)
            permissionsCallback?.permissionsRequestCompleted(permissionsHelper.getPermissionsState(requireActivity(), *requestedPermissions))
        }

        // Not for us, so pass down the chain
        else {

            // Pass down the chain
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** Called to create the view for the fragment */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Use the back press callback when the user moves "back"
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back goes up without setting a fragment result, so the caller receives no location.
            // The callback is tied to the view lifecycle, so it is removed when the view is
            // destroyed.
            findNavController().navigateUp()
        }

        // Inflate a standard Android transition
        sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
        // The enter transition is assigned before the view is returned, so it applies to this
        // view's shared elements.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Called when the geo position obtained times out or otherwise fails */
    override fun onGeoPositionTimeout() = viewModel.onGeoPositionTimeout()

    /** Called when the geo position has been updated */
    override fun onGeoPositionUpdated(devicePosition: GeoPosition) {

        // Pass this up to the view model
        viewModel.onGeoPositionObtained(devicePosition)
    }

    /** Called when the fragment has been started */
    override fun onStart() {
        super.onStart()
        // Reset on start only while the field is empty, so text typed before is kept when
        // returning to this screen.
        if (binding.searchText.text.isNullOrEmpty()) showInitialText = true
    }

    /** Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hook up the toolbar back navigation
        binding.toolbar.setupWithNavController(findNavController())

        // Set the navigation icon
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)

        // Set up the locations list
        setUpLocationsList()

        // Add the observers
        addObservers()

        // Add a listener for the search text being changed
        addSearchTextListener()

        // Add a listener to the cancel button
        addCancelButtonListener()

        // Add the clear button listener
        addClearButtonListener()

        // Add the location fragment to the fragment
        addLocationFragment()

        // Initialise the viewModel
        viewModel.initialise(args.searchCriteria, permissionsState())
    }
}
