/*
 * Runs the drive screen for the current reservation and pushes every visible change into a
 * DriveFragment. On resume it loads the trip from CurrentTripRepository. It stores the trip in
 * `trip`, whose setter resets the start-trip dialog flag and sends any deferred screen-view
 * tracking. It then sets up the screen for a floating trip (pick-up hold timer, or ongoing drive)
 * or a non-floating one. Results for device registration, vehicle availability and cost estimates
 * arrive as Otto bus events; the last two cover the 30 minutes after the trip's end. setView must
 * run before anything else because driveFragment is lateinit, and resume/suspend pair bus
 * registration with cancelling every subscription.
 */
package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.util.Log

import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.dranoza.libui.inject.ForApplication
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CurrentTripRepository
import com.dranoza.dranoza.api.repositories.ReservationStartRepository
import com.dranoza.dranoza.api.repositories.TripRepository
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.LocationHelper
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.VehicleAvailabilityState
import com.dranoza.dranoza.model.areNext30MinutesAvailable
import com.dranoza.dranoza.shared.PermissionsCallback
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.tripAttributeMap
import com.dranoza.dranoza.tracking.Tracker

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.Seconds

import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subscriptions.Subscriptions

/**
 * Implements PermissionsCallback so it can pass itself into the PermissionsRequest in
 * onLocateMeButtonClick and receive the outcome in permissionsRequestCompleted.
 */
class DriveFragmentPresenter @Inject constructor(
   private val vehicleActions: BleAndCellularVehicleActions,
   private val bus: Bus,
   val timeHelper: TimeHelper,
   private val schedulerFactory: RxSchedulerFactory,
   private val tracker: Tracker,
   private val locationHelper: LocationHelper,
   private val registerDeviceRequestFactory: RegisterDeviceRequestFactory,
   private val currentTripRepository: CurrentTripRepository,
   var permissionsHelper: PermissionsHelper,
   @ForApplication private val context: Context,
   private val registrationCredentialsHelper: RegistrationCredentialsHelper,
   var persistenceHelper: PersistenceHelper,
   private val accountRepository: AccountRepository,
   private val formatHelper: FormatHelper,
   private val featureSwitch: FeatureSwitch,
   private val resourceHelper: ResourceHelper,
   private val tripRepository: TripRepository,
   private val savedReservationHelper: SavedReservationHelper,
   private val reservationStartRepository: ReservationStartRepository,
   private val loggingHelper: LoggingHelper
) : PermissionsCallback {

   /**
    * True only between resume and suspend; sheetStateChanged checks it so the camera is not moved
    * while the screen is suspended.
    */
   private var active: Boolean = false
   var pickedUp: Boolean = false
      /**
       * The setter is private, and every assignment of true calls
       * currentTripRepository.pickupTrip(), including the one in setupOngoingFloatingTrip on each
       * trip refresh; assigning false does not touch the repository.
       */
      private set(pickedUp) {
         field = pickedUp
         if (pickedUp) {
            currentTripRepository.pickupTrip()
         }
      }
   var trip: Trip? = null
      set(trip) {
         field = trip
         handleStartTrip(trip)
         processPendingDriveScreenViewedTracking(field)
      }
   private lateinit var driveFragment: DriveFragment
   /**
    * Starts as an already-unsubscribed Subscription so suspend, clearTrip and endTrip can call
    * unsubscribe before any timer was ever started.
    */
   var holdTimerSubscription: Subscription = Subscriptions.unsubscribed()
   private var currentTripSubscription: Subscription = Subscriptions.unsubscribed()
   private var statusSubscription: Subscription = Subscriptions.unsubscribed()
   private var updateTripSubscription: Subscription = Subscriptions.unsubscribed()
   /**
    * Consumed with getAndSet in isStillWaitingToShowDeepLink, so one deep-link request leads to at
    * most one check for the start trip dialog.
    */
   val startTripDialogWantedDueToDeepLink = AtomicBoolean(false)
   /**
    * Set when a screen-view event is requested before any trip has been loaded; the trip setter
    * sends the event and clears this flag.
    */
   private var driveScreenTrackingEventPending: Boolean = false

   fun setStartTripDialogWantedDueToDeepLink(wanted: Boolean) {
      startTripDialogWantedDueToDeepLink.set(wanted)
   }

   fun isFloating() = trip?.isFloating ?: false

   override fun permissionsRequestCompleted(permissionsState: PermissionsState) {
      // Any state other than ALL_GRANTED leaves the map's location layer unchanged.
      if (permissionsState == PermissionsState.ALL_GRANTED) {
         driveFragment.locateMe()
         driveFragment.setMyLocationEnabled(true)
      }
   }

   @Subscribe
   fun onRegisterDeviceSuccess(event: RegisterDeviceSuccess) {
      driveFragment.hideLoadingIndicator()
      if (event.message.isNotNullOrBlank()) {
         driveFragment.showRegistrationMessageDialog(event.message)
      }
   }

   @Subscribe
   fun onRegisterDeviceFailure(event: RegisterDeviceFailure) {
      driveFragment.hideLoadingIndicator()
      // Status 1 shows the retries-remaining dialog, 2 shows the account-locked dialog, and any
      // other value shows only the reason text; every case is also logged as an exception.
      when (event.failureState) {
         1 -> driveFragment.showRetriesRemainingDialog(event.reason)
         2 -> driveFragment.showAccountLockedDialog(event.reason)
         else -> driveFragment.showMessage(event.reason)
      }
      loggingHelper.logException(RuntimeException("Register device failure ${event.reason}"))
   }

   @Subscribe
   fun onVehicleAvailabilitySuccess(event: VehicleAvailabilitySuccess) {
      // Checks the vehicle's availability from the trip's end time onward; with no trip or no end
      // time the result is UNKNOWN_AVAILABILITY, the same state the failure handler reports.
      val availabilityState = trip?.takeIf { it.endTime.isPresent }?.let { trip ->
         event.availability.areNext30MinutesAvailable((trip.endTime.get() as DateTime).toLocalDateTime())
      } ?: VehicleAvailabilityState.UNKNOWN_AVAILABILITY

      driveFragment.notifyAvailabilityRequestEnded(availabilityState)
   }

   @Subscribe
   fun onVehicleAvailabilityFailure(event: VehicleAvailabilityFailure) {
      val availabilityState = VehicleAvailabilityState.UNKNOWN_AVAILABILITY
      driveFragment.notifyAvailabilityRequestEnded(availabilityState)
      loggingHelper.logException(RuntimeException("Vehicle availability failure $availabilityState"))
   }

   @Subscribe
   fun onEstimateSuccess(event: CostEstimateSuccess) {
      val estimate = event.estimate
      // Only an estimate that reports changes reaches the screen, formatted as the extra cost; the
      // empty failure handler means a failed estimate shows nothing.
      if (estimate.changesMade) {
         driveFragment.notifyCostEstimateForNextHalfHourIsAvailable(formatHelper.getFormattedCost(estimate.deltaCost))
      }
   }

   @Subscribe
   fun onEstimateFailure(event: CostEstimateFailure) {
   }

   /**
    * With a trip loaded the event is tracked at once; otherwise it is deferred to the trip setter
    * through driveScreenTrackingEventPending.
    */
   fun trackDriveScreenViewedWanted() {
      trip?.let { trip ->
         tracker.track(Tracker.TrackableAction.VIEWED_DRIVE_SCREEN, getViewedAttributes(trip))
      } ?: let {
         driveScreenTrackingEventPending = true
      }
   }

   fun onLocateMeButtonClick(permissionsState: PermissionsState) {
      when (permissionsState) {
         PermissionsState.ALL_GRANTED -> driveFragment.locateMe()
         // Passes this presenter as the callback, so a granted request ends in
         // permissionsRequestCompleted, which locates the user and enables the location layer.
         PermissionsState.NOT_REQUESTED, PermissionsState.DENIED -> driveFragment.requestPermissions(PermissionsRequest(this, locationPermissions()))
         PermissionsState.PERMANENTLY_DENIED -> driveFragment.showGoToSettingsDialog()
         else -> {
         }
      }
   }

   fun screenShown(showDamageButton: Boolean) {
      // The caller's showDamageButton value is forwarded only for trips whose isDamageReportable
      // is true; otherwise nothing is sent.
      if (isDamageReportable()) {
         driveFragment.notifyShowDamageReportButton(showDamageButton)
      }
   }

   fun onBirthdateSet(birthdate: LocalDate) {
      driveFragment.showLoadingIndicator()
      // The loading indicator shown here is hidden by onRegisterDeviceSuccess or
      // onRegisterDeviceFailure when the registration result comes back on the bus.
      bus.post(registerDeviceRequestFactory.createRequest(birthdate))
   }

   fun extendTrip() {
      driveFragment.extendTrip(trip)
   }

   fun showLocationDetails() {
      trip?.endLocation?.let { locationDetails ->
         driveFragment.showLocationDetails(locationDetails)
      }
   }

   fun setView(driveFragment: DriveFragment) {
      this.driveFragment = driveFragment
   }

   fun destroy() {
      persistenceHelper.deleteEntry("same_error_key")
   }

   /**
    * The bus is registered before any request is made so the replies are not missed; a restored
    * screen keeps its trip and skips the reload.
    */
   fun resume(restored: Boolean) {
      bus.register(this)
      active = true
      vehicleActions.resume(trip, driveFragment)
      if (!restored) {
         updateTripData()
      }
   }

   /**
    * Undoes resume: cancels the hold timer and all three request subscriptions before
    * unregistering from the bus, so no callback reaches the fragment afterwards.
    */
   fun suspend() {
      active = false
      holdTimerSubscription.unsubscribe()
      currentTripSubscription.unsubscribe()
      statusSubscription.unsubscribe()
      updateTripSubscription.unsubscribe()
      vehicleActions.suspend()
      bus.unregister(this)
   }

   /**
    * The setter on trip runs first, so the dialog flag is already reconciled with this reservation
    * before canShowStartTripDialog reads it. The deep-link flag is read first in the condition, so
    * it is always consumed, even when the dialog ends up not being shown.
    */
   fun onCurrentTripResult(trip: Trip?, showStartTripDialogWanted: Boolean) {
      this.trip = trip
      driveFragment.hideLoadingIndicator()
      if (trip != null && trip.isActive(timeHelper)) {
         requestTripExtensionDetails()
         vehicleActions.setListenerForTrip(trip, driveFragment)

         driveFragment.removeNoActiveReservationFragment()
         setupForActiveTrip()
         driveFragment.checkDriverStatus(trip)
         if ((isStillWaitingToShowDeepLink() || showStartTripDialogWanted) && canShowStartTripDialog()) {
            showStartTripDialog()
         }
      } else {
         showNoActiveReservationsScreen()
      }
   }

   private fun addVehicleMarker() {
      trip?.let {
         driveFragment.addVehicleMarker(it.startLocation().position, it.isFloating)
      }
   }

   fun updateTripData(showStartTripDialogWanted: Boolean = false) {
      driveFragment.showLoadingIndicator()
      // The result is delivered on the main thread; the subscription is kept so suspend can cancel
      // it.
      currentTripSubscription = currentTripRepository.getData()
         .observeOn(schedulerFactory.mainThread())
         .subscribe(
            { trip -> onCurrentTripResult(trip, showStartTripDialogWanted) },
            { error -> onCurrentTripError(error) }
         )
   }

   fun mapReady() {
      driveFragment.hideLoadingIndicator()
      // No marker or camera move happens when there is no trip, or when the trip is both floating
      // and ongoing.
      if (!(trip == null || trip!!.isFloating && trip!!.isOngoing)) {
         addVehicleMarker()
         moveCamera()
      }
   }

   fun vehiclePickedUp() {
      // Cancelling the timer first stops reservationExpired from replacing the screen after the
      // vehicle has been picked up.
      holdTimerSubscription.unsubscribe()
      pickedUp = true
   }

   fun canShowStartTripDialog(): Boolean {
      // The feature flag forces the dialog on. Otherwise it needs a started, dirty-car-reportable
      // trip with no saved flag entry; showStartTripDialog writes that entry, so normally the
      // dialog appears once per reservation.
      if (featureSwitch.isEnabled(FeatureFlag.ALWAYS_SHOW_START_TRIP_DIALOG)) {
         return true
      }
      return trip?.let {
         if (it.hasBeenStarted()) {
            it.isDirtyCarReportable && persistenceHelper.readStringEntry("first_unlock_click_flag") == null
         } else {
            false
         }
      } ?: false
   }

   private fun handleStartTrip(trip: Trip?) {
      // Used to determine whether the start trip dialog should be shown (only shows once).
      val savedReservationId = persistenceHelper.readStringEntry("first_unlock_click_flag")
      // The flag holds the reservationId of the last shown dialog. It is kept only while the same
      // reservation stays loaded, so a new reservation or no trip lets the dialog appear again.
      if (trip == null || savedReservationId != trip.reservationId) {
         // On a new trip. Clear Reservation Id.
         persistenceHelper.deleteEntry("first_unlock_click_flag")
      }
   }

   private fun showStartTripDialog() {
      driveFragment.showStartTripDialog()

      // Displays user message only the first time they try to unlock car.
      persistenceHelper.saveEntry("first_unlock_click_flag", trip?.reservationId)
   }

   private fun deviceNotRegistered(): Boolean {
      return !registrationCredentialsHelper.containsTokenForCurrentUser()
   }

   fun readyForPickUp(): Boolean {
      return !pickedUp && trip.notExpired(timeHelper)
   }

   /**
    * The delay is the number of whole seconds from now until holdExpirationTime. For example, an
    * expiry 90 seconds ahead fires after 90 seconds on timerScheduler, and reservationExpired then
    * runs on the main thread. Any earlier timer is cancelled first.
    */
   fun setupFloatingTripCancelHoldTimer(timerScheduler: Scheduler) {
      holdTimerSubscription.unsubscribe()
      val endTime = trip?.holdExpirationTime?.get()
      val secondsUntilReservationExpires = Seconds.secondsBetween(timeHelper.currentDateTime, endTime).seconds

      holdTimerSubscription = Observable.timer(secondsUntilReservationExpires.toLong(), TimeUnit.SECONDS, timerScheduler)
         .observeOn(schedulerFactory.mainThread())
         .subscribe(
            { reservationExpired() },
            { error -> errorFromTimer(error) }
         )
   }

   fun cancelButtonClicked() {
      tracker.track(Tracker.TrackableAction.CANCEL_HOLD_ACTION)
      trip?.reservationId?.let { tripId ->
         driveFragment.showCancelHoldDialog(tripId)
      }
   }

   /**
    * Like endTrip, except that the saved trip is cleared instead of being marked completed; both
    * cancel the hold timer and reset pickedUp.
    */
   fun clearTrip() {
      holdTimerSubscription.unsubscribe()
      currentTripRepository.clearSavedTrip()
      vehicleActions.clearTrip()
      pickedUp = false
   }

   fun endTrip() {
      holdTimerSubscription.unsubscribe()
      currentTripRepository.setTripCompleted()
      vehicleActions.clearTrip()
      pickedUp = false
   }

   fun startTrip() {
      currentTripRepository.setTripStarted()
   }

   fun getVehicle() = trip?.vehicle

   /**
    * True only for an upcoming or ongoing trip whose start location is not inCommunications and
    * whose vehicle's bleSupport is not true; a null bleSupport counts as no support.
    */
   fun showZipcardRequiredWarning() =
      trip?.let { it.isUpcomingOrOngoing && !it.startLocation.inCommunications && it.vehicle.bleSupport != true } ?: false

   /**
    * Returns an empty string both when there is no start location and when it has no address or
    * description.
    */
   fun getLocationName() = trip?.startLocation()?.let { startLocation ->
      startLocation.streetAddressOrDescription ?: ""
   } ?: ""

   fun sheetStateChanged() {
      if (active) {
         moveCamera()
      }
      driveFragment.notifyBottomSheetStateChanged()
   }

   /**
    * Floating trips are checked first, then trips that are not round trips (all markers shown);
    * everything else centres on the start location.
    */
   private fun moveCamera() {
      if (isFloating()) {
         centreForFloating()
      } else if (trip?.isNotRoundTrip() == true) {
         showAllMarkers()
      } else {
         centreMapOnStartLocation()
      }
   }

   private fun centreMapOnStartLocation() {
      trip?.let {
         driveFragment.centreMap(it.startLocation().position)
      }
   }

   private fun centreForFloating() {
      // Centres on the vehicle until it is picked up or while location permissions are missing;
      // after that it follows the user's last known position.
      if (!pickedUp || !permissionsHelper.granted(context, *locationPermissions())) {
         centreMapOnVehicle()
      } else {
         centreMapOnMe()
      }

   }

   private fun centreMapOnMe() {
      locationHelper.bestLastKnownPosition(2000).ifPresent { lastBestPosition ->
         driveFragment.centreMap(lastBestPosition)
      }
   }

   private fun centreMapOnVehicle() {
      trip?.vehicle?.position?.let { vehicleLocation ->
         driveFragment.centreMap(vehicleLocation)
      }
   }

   /**
    * Like onCurrentTripResult, but it does not hide the loading indicator or open the start trip
    * dialog, and an inactive trip leaves the current screen as it is.
    */
   fun onUpdateTripSuccess(trip: Trip) {
      this.trip = trip

      if (trip.isActive(timeHelper)) {
         requestTripExtensionDetails()
         vehicleActions.setListenerForTrip(trip, driveFragment)

         driveFragment.removeNoActiveReservationFragment()
         setupForActiveTrip()
         driveFragment.checkDriverStatus(trip)
      }
   }

   private fun addMap() {
      // Adds the map only once, because setupForActiveTrip runs on every trip refresh.
      if (driveFragment.map == null) {
         driveFragment.addMap()
      }
   }

   private fun showNoActiveReservationsScreen() {
      driveFragment.showNoActiveReservationsFragment()
   }

   private fun setupForActiveTrip() {
      driveFragment.updateToolbar(true)
      addMap()
      if (isFloating()) {
         setupFloatingTrip()
      } else {
         setUpNonFloatingTrip()
      }
   }

   private fun setUpNonFloatingTrip() {
      driveFragment.showRoundTripDriveScreen()

      vehicleActions.start()

      trip?.endLocation?.streetAddressOrDescription?.let { locationName ->
         driveFragment.setLocationText(locationName)
      }

      setBookingTime()
      addVehicleMarker()
      moveCamera()
   }

   private fun setupFloatingTrip() {
      // Reached only through setupForActiveTrip, which the callers run after confirming a non-null
      // active trip.
      val trip = trip!!

      if (trip.isOngoing) {
         setupOngoingFloatingTrip()
      } else {
         setupUpcomingFloatingTrip()
      }
   }

   private fun setupUpcomingFloatingTrip() {
      driveFragment.showPickUpScreen()
      addVehicleMarker()
      vehicleActions.start()

      // The hold timer waits on its own new-thread scheduler and delivers its result back on the
      // main thread inside setupFloatingTripCancelHoldTimer.
      val timerScheduler = schedulerFactory.newThread()
      setupFloatingTripCancelHoldTimer(timerScheduler)
   }

   private fun setupOngoingFloatingTrip() {
      // Assigning true here also calls currentTripRepository.pickupTrip() through the pickedUp
      // setter.
      pickedUp = true
      driveFragment.showFloatingTripDriveScreen()
      vehicleActions.start()
   }

   private fun setBookingTime() {
      trip?.let { trip ->
         if (trip.startTime().isPresent && trip.endTime().isPresent) {
            val start = (trip.startTime().get() as DateTime).toLocalDateTime()
            val end = (trip.endTime().get() as DateTime).toLocalDateTime()
            val tripTime = timeHelper.friendlyFormatStartEndDateTime(start, end, resourceHelper)
            driveFragment.updateBookingTime(tripTime)
         }
      }
   }

   private fun reservationExpired() {
      // With FLEX_HOLD_TIME enabled, expiry is ignored. Otherwise the no-reservation screen
      // replaces the drive screen only if the vehicle was never picked up.
      if (featureSwitch.isEnabled(FeatureFlag.FLEX_HOLD_TIME)) {
         return
      }

      if (!pickedUp) {
         driveFragment.changeTitleToDrive()
         showNoActiveReservationsScreen()
      }
   }

   private fun errorFromTimer(e: Throwable) {
      Log.wtf(DriveFragmentPresenter::class.java.simpleName, e.message, e)
   }

   private fun onCurrentTripError(e: Throwable) {
      driveFragment.showDriveRetryFragment(e.message)
      driveFragment.hideLoadingIndicator()
   }

   private fun requestCostEstimate(start: DateTime, end: DateTime) {
      trip?.let {
         // Each request gets a fresh random correlationId and carries the selected account, the
         // vehicle pool and the reservation.
         bus.post(
            CostEstimateRequest(
               start, end,
               accountRepository.getSelectedAccountId(),
               vehiclePoolId = it.vehicle.poolId,
               correlationId = UUID.randomUUID(),
               reservationId = it.reservationId
            )
         )
      }
   }

   private fun attemptVehicleAction(function: () -> Unit) {
      // Without a stored token for the current user, the action is skipped and the user is asked
      // for a birthdate; onBirthdateSet then posts the registration request.
      if (deviceNotRegistered()) {
         driveFragment.enableCarCommandsUi()
         driveFragment.verifyBirthdate()
      } else {
         function.invoke()
      }

   }

   private fun isDamageReportable(): Boolean {
      return trip?.isDamageReportable ?: false
   }

   private fun requestVehicleAvailability(start: DateTime, end: DateTime) {
      trip?.let {
         bus.post(VehicleAvailabilityRequest(accountRepository.getSelectedAccountId(), it.vehicle.id, start, end, true))
      }
   }

   private fun showAllMarkers() {
      driveFragment.showAllMarkers()
   }

   private fun isStillWaitingToShowDeepLink(): Boolean {
      // Returns the current value and resets it to false in one atomic step.
      return startTripDialogWantedDueToDeepLink.getAndSet(false)
   }

   /**
    * Both requests cover the trip start through 30 minutes past its end; a trip ending at 14:00 is
    * checked up to 14:30. The replies arrive in onVehicleAvailability* and onEstimate*, and
    * notifyExtensionRequestStarted is answered by notifyAvailabilityRequestEnded.
    */
   private fun requestTripExtensionDetails() {
      trip?.let { trip ->
         val start = if (trip.startTime.isPresent) trip.startTime.get() as DateTime? else null
         val end = if (trip.endTime.isPresent) trip.endTime.get() as DateTime? else null

         if (start != null && end != null) {
            driveFragment.notifyExtensionRequestStarted()
            requestVehicleAvailability(start = start, end = end.plusMinutes(30))
            requestCostEstimate(start = start, end = end.plusMinutes(30))
         }
      }
   }

   private fun processPendingDriveScreenViewedTracking(trip: Trip?) {
      if (driveScreenTrackingEventPending) {
         driveScreenTrackingEventPending = false
         tracker.track(Tracker.TrackableAction.VIEWED_DRIVE_SCREEN, getViewedAttributes(trip))
      }
   }

   private fun getViewedAttributes(trip: Trip?): Map<String, Any> {
      val attributes = HashMap<String, Any>()
      trip?.let {
         attributes.putAll(tripAttributeMap(trip))
      }
      // The deep-link source is added at most once: the tracker flag is cleared right after it is
      // used, so later views are not counted as deep-link views.
      if (tracker.isFromDriveDeepLink()) {
         val deepLinkSource = EventAttribute.Attribute.DEEP_LINK_SOURCE
         attributes[deepLinkSource.name] = deepLinkSource.value as String
         tracker.setFromDriveDeepLink(false)
      }
      return attributes
   }
}
