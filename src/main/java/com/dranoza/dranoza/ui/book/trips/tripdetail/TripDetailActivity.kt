/*
 * Shows the details of the one trip passed in the launching Intent and hands user actions to
 * TripDetailViewModel. The trip is read once in onCreate to set up the vehicle-location and map
 * fragments. After that the screen follows the view model's LiveData: viewState redraws the views
 * through updateView, and each action stream triggers one navigation, dialog or helper call.
 * Dialogs shown here report back through the implemented listener interfaces, which only call the
 * view model. A back press goes to the view model, and the activity leaves only when
 * actionMoveBackToPreviousScreen fires.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.fullstory.FS
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityTripDetailBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.model.VehicleFeature
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.VehicleFeaturesView
import com.dranoza.dranoza.ui.drive.dialogs.NoHandsetConnectionDialog
import com.dranoza.dranoza.ui.feedback.AppRatingPromptDialogFragment
import com.dranoza.dranoza.ui.feedback.FeedbackHelper
import com.dranoza.dranoza.ui.shared.VehicleLocationFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TripDetailActivity :
    Hilt_TripDetailActivity<TripDetailViewModel>(),
    ModifyTripChoiceListener,
    ConfirmCancelListener,
    AppRatingPromptDialogFragment.AppRatingPromptListener {

    @Inject
    lateinit var feedbackHelper: FeedbackHelper

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    /**
     * The binding is inflated on first access, which is setContentView in onCreate. It skips
     * synchronization because only the main thread reads it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTripDetailBinding.inflate(layoutInflater)
    }

    override val viewModel: TripDetailViewModel by viewModels()

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity. The
     * rating prompt runnable is posted to it.
     */
    private val handler = Handler()

    /**
     * The dialog is shown under the tag "APP_RATING_DIALOG", which is the tag cancelRatingPrompt
     * searches for when dismissing it.
     */
    private val appRatingPromptRunnable =
        Runnable {
            val displayConfig = AppRatingPromptDialogFragment.newInstance()
            displayConfig.show(supportFragmentManager, "APP_RATING_DIALOG")
        }

    /**
     * Order matters here. The content view must be set before the toolbar from the binding becomes
     * the action bar, which is why supportActionBar!! is non-null. The fragments are configured
     * from the Intent trip before any view model observer is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = ""
        setSupportActionBar(binding.tripDetailToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val trip = getTripFromIntent(intent)
        setUpVehicleLocationFragment(trip)
        setUpLocationMapFragment(trip)
        observePresenter()
        setupListeners()
    }

    /**
     * Up navigation takes the same route as the system back button, so the view model decides what
     * happens.
     */
    override fun onUpPressed() {
        super.onUpPressed()
        onBackPressed()
    }

    /**
     * super is not called here. The activity is only popped when the view model emits
     * actionMoveBackToPreviousScreen, whose observer calls super.onBackPressed.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * The rating dialog is dismissed and any pending delayed prompt is dropped, so the prompt
     * never appears after the screen has left the foreground.
     */
    override fun onPause() {
        super.onPause()
        cancelRatingPrompt()
        viewModel.onPause()
    }

    /**
     * Called by the modify-trip choice sheet. Like the other listener callbacks below, it only
     * forwards to the view model.
     */
    override fun editTrip() {
        viewModel.onClickEdit()
    }

    override fun cancelTrip() {
        viewModel.onClickCancel()
    }

    override fun confirmCancellation() {
        viewModel.cancelHold()
    }

    override fun appRatingPromptAction(answer: AppRatingPromptDialogFragment.AppRatingAnswer) {
        viewModel.onAppRatingPromptAction(answer)
    }

    /**
     * Both steps are needed: dismiss closes a prompt that is already visible, and removeCallbacks
     * stops one that is still waiting out its delay.
     */
    private fun cancelRatingPrompt() {
        val dialog =
            supportFragmentManager.findFragmentByTag("APP_RATING_DIALOG") as DialogFragment?

        dialog?.dismiss()

        handler.removeCallbacks(appRatingPromptRunnable)
    }

    /**
     * Every stream is observed with the activity as lifecycle owner. Events are delivered only
     * while the activity is started, and the observers are removed on destroy.
     */
    private fun observePresenter() {
        viewModel.viewState.observe(this) {
            updateView(it)
        }

        viewModel.actionGoToDrive.observe(this) {
            goToDriveScreen()
        }

        // A named observer class is used here, so each emitted TripLocation opens the location
        // details screen.
        viewModel.actionGoToLocation.observe(this, LocationObserver())

        viewModel.actionGoToParkingRules.observe(this) {
            showParkingRules()
        }

        viewModel.actionShowModifyOptions.observe(this) {
            showModificationSheet()
        }

        viewModel.actionShowCancelHoldConfirmation.observe(this) {
            showConfirmCancelDialog()
        }

        viewModel.actionShowAirportInstructions.observe(this) {
            showAirportInstructions()
        }

        viewModel.actionShowAppRatingDialog.observe(this) {
            showAppRatingDialog()
        }

        viewModel.actionOpenGooglePlay.observe(this) {
            openGooglePlay()
        }

        viewModel.actionGoToMyTripsAction.observe(this) {
            appNavigationHelper.goToMyTripsScreen(this)
        }

        // This calls the framework's back handling directly, bypassing this class's onBackPressed
        // override, so the back press does not loop back into the view model.
        viewModel.actionMoveBackToPreviousScreen.observe(this) {
            super.onBackPressed()
        }

        viewModel.showNoInternetConnectionDialog.observe(this) {
            showNoHandsetConnection()
        }

        // Registers the shared view model action observers provided by the architecture package.
        observeViewModelActions(viewModel)
    }

    private fun setupListeners() {
        binding.modifyTrip.modifyTripButton.setOnClickListener {
            viewModel.modifyTripClicked()
        }

        binding.cancelHold.cancelHoldButton.setOnClickListener {
            viewModel.cancelHoldClicked()
        }

        binding.locationInfoLayout.flexLocationLayout.zipzoneParkingRules.setOnClickListener {
            viewModel.onZipzoneParkingRulesClicked()
        }

        binding.locationInfoLayout.flexLocationLayout.airportInstructions.setOnClickListener {
            viewModel.onAirportInstructionsClicked()
        }

        binding.vehicleFeaturesView.setButtonClickedListener(
            object : VehicleFeaturesView.ViewAllButtonClickedListener {
                override fun onViewAllButtonClicked() {
                    viewModel.onViewAllFeaturesClicked()
                }
            }
        )
    }

    /**
     * The loading and error lambdas let the helper drive this activity's action-bar spinner and
     * error message while it fetches the rules. The tracking event names the trip detail screen as
     * the source.
     */
    private fun showParkingRules() {
        parkingRulesHelper.displayParkingRules(
            this,
            supportFragmentManager,
            { showLoading() },
            { hideLoading() },
            { showGenericError() }
        )
        tracker.track(
            Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION,
            EventAttribute.Attribute.MY_TRIP_DETAILS_SOURCE
        )
    }

    /**
     * Only round trips configure the layout's vehicle-location fragment. If the layout has no
     * fragment with that id, the safe call skips setting arguments.
     */
    private fun setUpVehicleLocationFragment(trip: Trip) {
        if (!trip.isRoundTrip) {
            return
        }

        val vehicleLocationFragment =
            supportFragmentManager.findFragmentById(R.id.vehicle_location_fragment) as VehicleLocationFragment?

        vehicleLocationFragment?.arguments =
            VehicleLocationFragment.getStartingBundle(
                trip.startLocation().directions,
                trip.startLocation().thumbnailUrls,
                trip.startLocation().fullPhotoUrls,
                EventAttribute.Attribute.TRIP_DETAIL_SOURCE
            )
    }

    /**
     * The map is skipped only when the trip is neither a round trip nor upcoming or ongoing. For
     * example, a completed one-way trip gets no map, while an upcoming one-way trip does. The last
     * argument is false exactly when the trip is completed or missed.
     */
    private fun setUpLocationMapFragment(trip: Trip) {
        if (!trip.isRoundTrip && !trip.isUpcomingOrOngoing) {
            return
        }

        val locationMapFragment = LocationMapFragment()
        locationMapFragment.arguments =
            LocationMapFragment.getStartingBundle(
                trip.startLocation().position,
                trip.vehicle().serviceType,
                trip.startLocation().streetAddress,
                EventAttribute.Attribute.TRIP_DETAIL_SOURCE,
                !trip.isCompletedOrMissed
            )

        // Using replace, not add, means each onCreate puts a fresh map fragment into the container
        // instead of stacking another one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.location_map_fragment, locationMapFragment).commit()
    }

    /**
     * The sheet answers through ModifyTripChoiceListener, which is editTrip or cancelTrip on this
     * activity.
     */
    private fun showModificationSheet() {
        val modificationSheet = ModifyTripChoiceDialogFragment()
        modificationSheet.show(supportFragmentManager, null)
    }

    /**
     * Confirming in this dialog calls confirmCancellation, which asks the view model to cancel the
     * hold.
     */
    private fun showConfirmCancelDialog() {
        val confirmCancelSheet = ConfirmCancelDialog()
        confirmCancelSheet.show(supportFragmentManager, null)
    }

    private fun showLoading() {
        showActionBarLoadingIndicator()
    }

    private fun hideLoading() {
        hideActionBarLoadingIndicator()
    }

    private fun showGenericError() {
        showMessage(R.string.generic_failure_message)
    }

    /**
     * Every emission rewrites all bound views from the state, so the state must carry the full
     * screen and not just changes.
     */
    private fun updateView(state: TripDetailViewState) {
        imageHelper.loadImage(binding.vehicleImage, state.imageUrl,
            com.dranoza.dranoza.R.drawable.vehicle_placeholder
        )
        binding.tripVehicleDescription.text = state.vehicleMakeAndModel
        binding.tripVehicleNameAndPlate.text = state.vehicleNicknameAndPlate
        populatePickUpAndDropOff(state)
        binding.memoGroup.visibility = if (state.showMemo) View.VISIBLE else View.GONE
        binding.memoContent.text = state.memoText
        updateCostBreakdown(state)

        binding.modifyTrip.root.visibility = if (state.showModifyTrip) View.VISIBLE else View.GONE
        binding.cancelHold.root.visibility = if (state.showCancelHold) View.VISIBLE else View.GONE
        binding.zipcardRequiredWarning.zipcardRequiredWarning.visibility = if (state.showZipcardRequiredWarning) View.VISIBLE else View.GONE

        showLoading(state.showLoading)

        binding.helpText.text = state.helpText

        // The policy text and its link handling are set only when the section is shown, and the
        // section's visibility is then set from the same flag.
        if (state.showCancellationPolicy) {
            setCancellationPolicyTextView(state.cancellationPolicyText)
        }
        binding.cancellationPolicy.root.visibility = if (state.showCancellationPolicy) View.VISIBLE else View.GONE
        binding.locationInfoLayout.locationAddress.text = state.vehicleAddress
        binding.locationInfoLayout.locationAddress.visibility =
            if (state.showPickUpAddress) View.VISIBLE else View.GONE
        binding.locationInfoLayout.flexLocationLayout.root.visibility =
            if (state.showFlexLocationDetails) View.VISIBLE else View.GONE
        // The round-trip block depends only on isFlex. It is visible for any non-flex trip,
        // whatever showPickUpAddress says.
        binding.locationInfoLayout.roundTripLocationLayout.visibility =
            if (state.isFlex) View.GONE else View.VISIBLE

        updateVehicleFeatures(state.features)
        binding.tripTypeLabel.text = state.tripType
    }

    private fun populatePickUpAndDropOff(state: TripDetailViewState) {
        with(binding.timesContainer) {
            // The pin images are looked up from the drawable ids in the state through the
            // FullStory resource wrapper.
            pickUpPin.setImageDrawable(FS.Resources_getDrawable(this@TripDetailActivity, state.pickUpPin))
            dropOffPin.setImageDrawable(FS.Resources_getDrawable(this@TripDetailActivity, state.dropOffPin))
            pickUpTimeActual.visibility =
                if (state.showActualPickUp) View.VISIBLE else View.GONE
            dropOffTimeActual.visibility =
                if (state.showActualDropOff) View.VISIBLE else View.GONE
            pickUpTime.text = state.pickUpTime
            pickUpTimeActual.text = state.actuallyPickedUpAt
            dropOffTime.text = state.dropOffTime
            dropOffTimeActual.text = state.actuallyDroppedOffAt
            // The negative color is applied only when indicateLateDropOff is true. Otherwise the
            // existing text color is left as it is.
            if (state.indicateLateDropOff) {
                dropOffTimeActual.setTextColor(ContextCompat.getColor(this@TripDetailActivity, R.color.color_text_negative))
            }
            pickUpLocation.text = state.pickupLocation
            dropOffLocation.text = state.dropOffLocation
        }
    }

    private fun updateVehicleFeatures(features: List<VehicleFeature>) {
        // The features view is hidden for an empty list but still receives the list.
        binding.vehicleFeaturesView.visibility = if (features.isNotEmpty()) View.VISIBLE else View.GONE
        binding.vehicleFeaturesView.updateView(features)
    }

    private fun setCancellationPolicyTextView(cancellationPolicyText: CharSequence) {
        binding.cancellationPolicy.cancellationPolicyText.text = cancellationPolicyText
        // LinkMovementMethod makes the link spans in the policy text clickable.
        binding.cancellationPolicy.cancellationPolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Maps the state's boolean onto the action-bar loading indicator.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun goToDriveScreen() {
        appNavigationHelper.goToDriveScreen(this)
    }

    private fun showAirportInstructions() {
        parkingRulesHelper.displayFlexAirportInstructions(this, supportFragmentManager)
    }

    /**
     * Hands the breakdown items, the total's value and label, and the booking account name to the
     * cost view.
     */
    private fun updateCostBreakdown(state: TripDetailViewState) {
        binding.costBreakdown.setCostItems(
            state.costBreakdown,
            state.cost.value,
            state.cost.label,
            state.tripBookedAccountName
        )
    }

    /**
     * Any pending post is removed before the new one is queued. Repeated emissions therefore
     * produce a single prompt, 1500 ms after the last one.
     */
    private fun showAppRatingDialog() {
        handler.removeCallbacks(appRatingPromptRunnable)

        // Show the rating prompt after a short delay (milliseconds)
        handler.postDelayed(appRatingPromptRunnable, 1500L)
    }

    private fun openGooglePlay() {
        feedbackHelper.openGooglePlayForRating(this)
    }

    /**
     * The dialog is shown with an empty tag and the no-network message.
     */
    private fun showNoHandsetConnection() {
        val dialog =
            NoHandsetConnectionDialog.newInstance(getString(R.string.no_network_connection_message))
        dialog.show(supportFragmentManager, "")
    }

    /**
     * An inner class is needed because it uses the enclosing activity both as the Context and
     * through appNavigationHelper.
     */
    inner class LocationObserver : Observer<TripLocation> {
        override fun onChanged(tripLocation: TripLocation) {
            appNavigationHelper.goToLocationDetailsActivity(
                this@TripDetailActivity,
                tripLocation
            )
        }
    }

    companion object {

        const val BUNDLE_RESERVATION_TRIP = "BUNDLE_RESERVATION_TRIP"

        const val BUNDLE_NEW_FUTURE_BOOKING = "BUNDLE_NEW_FUTURE_BOOKING"

        /**
         * The cast throws if the Intent has no BUNDLE_RESERVATION_TRIP extra or if that extra is
         * not a Trip.
         */
        fun getTripFromIntent(intent: Intent): Trip = intent.getSerializableExtra(BUNDLE_RESERVATION_TRIP) as Trip

        /**
         * Returns false when the flag was not put in the Intent.
         */
        fun isToShowNewFutureBooking(intent: Intent): Boolean = intent.getBooleanExtra(BUNDLE_NEW_FUTURE_BOOKING, false)

        /**
         * Builds the Intent this activity expects. The trip is stored as a Serializable extra, and
         * the completed flag goes under the literal key "KEY_TRIP_COMPLETED".
         */
        fun getStartingIntent(
            context: Context,
            trip: Trip,
            isNewFutureBooking: Boolean,
            tripCompleted: Boolean
        ): Intent {
            val intent = Intent(context, TripDetailActivity::class.java)
            intent.putExtra(BUNDLE_RESERVATION_TRIP, trip)
            intent.putExtra(BUNDLE_NEW_FUTURE_BOOKING, isNewFutureBooking)
            intent.putExtra("KEY_TRIP_COMPLETED", tripCompleted)
            return intent
        }
    }
}

private const val APP_RATING_DIALOG = "APP_RATING_DIALOG"
private const val RATING_PROMPT_DELAY = 1500L
