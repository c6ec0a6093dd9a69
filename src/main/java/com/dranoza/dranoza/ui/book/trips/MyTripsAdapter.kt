/*
 * Feeds a RecyclerView with a user's trips split into current, upcoming and completed sections. A
 * header row is added when there are no active or upcoming trips, and a footer row when there are
 * no completed trips. setData stores the GroupedTrips and the axle flag and rebinds everything;
 * item count and view types come from the trip count plus those optional rows, and binding
 * subtracts the header offset to index orderedTrips. Each bind fills the vehicle, time, cost and
 * pickup/drop-off text and routes clicks to MyTripsActionListener, AppNavigationHelper or
 * ParkingRulesDisplay. Missing floating-trip addresses are reverse-geocoded through subscriptions
 * held in one CompositeSubscription, which pause() clears.
 */
package com.dranoza.dranoza.ui.book.trips

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dranoza.android.uicomponents.Banner
import com.dranoza.sharedui.components.LinkTextView
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.GeocodeResult
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.NoCompletedTripsFooterBinding
import com.dranoza.dranoza.databinding.NoUpcomingTripsHeaderBinding
import com.dranoza.dranoza.databinding.TripItemCompletedBinding
import com.dranoza.dranoza.databinding.TripItemCurrentBinding
import com.dranoza.dranoza.databinding.TripItemUpcomingBinding
import com.dranoza.dranoza.helpers.AppNavigationHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.isNotNullOrBlank
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.AxleBannerType
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ImpactedStatus
import com.dranoza.dranoza.model.NULL_GEO_POSITION
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.ui.shared.ScrollController
import com.dranoza.dranoza.widgets.parkingrules.ParkingRulesDisplay

import rx.subscriptions.CompositeSubscription

/**
 * Row positions map to trip indices by removing the header offset, so the header, when present, is
 * always position 0 and the footer follows the last trip.
 */
class MyTripsAdapter constructor(
	private val activity: Activity,
	private val actionListener: MyTripsActionListener,
	private val imageHelper: ImageHelper,
	private val formatHelper: FormatHelper,
	private val resourceHelper: ResourceHelper,
	private val appNavigationHelper: AppNavigationHelper,
	private val savedReservationHelper: SavedReservationHelper,
	private val scrollController: ScrollController,
	private val parkingRulesDisplay: ParkingRulesDisplay,
	private val reverseGeocodeRepository: ReverseGeocodeRepository,
	private val schedulers: RxSchedulerFactory,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Builds the banner content shown on upcoming trip rows when the axle feature is enabled.
	 */
	private val axleBannerUseCase = AxleBannerUseCase(resourceHelper)

	/**
	 * View type ids shared by getItemViewType, onCreateViewHolder and onBindViewHolder; a new type
	 * needs a branch in all three or the else branches throw.
	 */
	companion object {
		private const val VIEW_TYPE_HEADER      = 0
		private const val VIEW_TYPE_CURRENT     = 1
		private const val VIEW_TYPE_UPCOMING    = 2
		private const val VIEW_TYPE_COMPLETED   = 3
		private const val VIEW_TYPE_FOOTER      = 4
	}

	/**
	 * Until setData runs, getItemCount reports zero rows, so no other method that reads trips is
	 * reached before it is set.
	 */
	lateinit var trips: GroupedTrips
	/**
	 * Holds every reverse-geocode subscription started by updateAddressView so pause() can stop
	 * them together.
	 */
	private val subscriptions = CompositeSubscription()
	/**
	 * Invoked from the link inside a detached vehicle's name; while null, tapping the link does
	 * nothing.
	 */
	private var learnMoreActionListener: (() -> Unit)? = null
	private var isAxleEnabled = false

	/**
	 * A full notifyDataSetChanged is used because a new grouping can change the section starts and
	 * whether the header and footer rows exist.
	 */
	fun setData(tripsData: TripsData) {
		isAxleEnabled = tripsData.axleEnabled
		trips = tripsData.groupedTrips
		notifyDataSetChanged()
	}

	fun setLearnMoreListener(listener: () -> Unit) {
		this.learnMoreActionListener = listener
	}

	/**
	 * clear() unsubscribes pending lookups but leaves the composite usable, so later binds can add
	 * new subscriptions.
	 */
	fun pause() {
		subscriptions.clear()
	}

	/**
	 * Example: three upcoming trips and no completed ones give no header, one footer, and 3 + 0 +
	 * 1 = 4 rows.
	 */
	override fun getItemCount(): Int = if (::trips.isInitialized) trips.size + headerFooterOffset else 0

	/**
	 * Example: two upcoming trips and no completed ones: positions 0 and 1 are trips, and position
	 * 2 satisfies 2 >= 2 and becomes the footer.
	 */
	override fun getItemViewType(position: Int): Int {
		if (position == 0 && shouldAddHeader()) {
			return VIEW_TYPE_HEADER
		}

		return if (position >= trips.size && shouldAddFooter()) {
			VIEW_TYPE_FOOTER
		} else {
			getTripViewType(position)
		}
	}

	/**
	 * Cancels any pickup or drop-off jobs stored on the holder so work started for the previous
	 * trip stops before the holder is reused.
	 */
	override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
		super.onViewRecycled(holder)

		if (holder is BaseTripViewHolder) {
			listOf(holder.pickUpLocationJob, holder.dropOffLocationJob).forEach { it?.cancel() }
		}
	}

	/**
	 * For header and footer rows the computed trip index is not used; with a header, position 1
	 * maps to trip index 0.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val tripPosition = position - headerOffset
		when (holder.itemViewType) {
			VIEW_TYPE_HEADER -> initHeaderView(holder as HeaderViewHolder)
			VIEW_TYPE_CURRENT -> initCurrentTripView(holder as CurrentTripViewHolder, tripPosition)
			VIEW_TYPE_UPCOMING -> initUpcomingTripView(holder as UpcomingTripViewHolder, tripPosition)
			VIEW_TYPE_COMPLETED -> initCompletedTripView(holder as CompletedTripViewHolder, tripPosition)
			VIEW_TYPE_FOOTER -> initFooterView(holder as FooterViewHolder)
			else -> throw IllegalArgumentException(
				"There is no view type that matches ${holder.itemViewType}"
			)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		when (viewType) {
			VIEW_TYPE_HEADER        -> createHeaderViewHolder(parent)
			VIEW_TYPE_CURRENT       -> createCurrentTripViewHolder(parent)
			VIEW_TYPE_UPCOMING      -> createUpcomingTripViewHolder(parent)
			VIEW_TYPE_COMPLETED     -> createCompletedTripViewHolder(parent)
			VIEW_TYPE_FOOTER        -> createFooterViewHolder(parent)
			else -> throw IllegalArgumentException(
				"There is no view type that matches $viewType"
			)
		}

	/**
	 * Inflates with the parent for layout params but without attaching, since RecyclerView
	 * attaches the row itself.
	 */
	private fun createCurrentTripViewHolder(parent: ViewGroup): CurrentTripViewHolder {
		val itemBinding = TripItemCurrentBinding.inflate(LayoutInflater.from(activity), parent, false)
		return CurrentTripViewHolder(itemBinding)
	}

	private fun createUpcomingTripViewHolder(parent: ViewGroup): UpcomingTripViewHolder {
		val itemBinding = TripItemUpcomingBinding.inflate(LayoutInflater.from(activity), parent, false)
		return UpcomingTripViewHolder(itemBinding)
	}

	private fun createCompletedTripViewHolder(parent: ViewGroup): CompletedTripViewHolder {
		val itemBinding = TripItemCompletedBinding.inflate(LayoutInflater.from(activity), parent, false)
		return CompletedTripViewHolder(itemBinding)
	}

	private fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder {
		val printFooterViewBinding = NoCompletedTripsFooterBinding.inflate(
			LayoutInflater.from(activity), parent, false
		)
		return FooterViewHolder(printFooterViewBinding)
	}

	private fun createHeaderViewHolder(parent: ViewGroup): HeaderViewHolder {
		val printHeaderViewBinding =
			NoUpcomingTripsHeaderBinding.inflate(
				LayoutInflater.from(activity),
				parent,
				false
			)
		return HeaderViewHolder(printHeaderViewBinding)
	}

	/**
	 * 1 while the header row occupies position 0, otherwise 0; read on every position mapping, so
	 * it tracks the current trips.
	 */
	private val headerOffset : Int
			get() = if (shouldAddHeader()) 1 else 0

	private val headerFooterOffset : Int
		get() = headerOffset  + footerOffset

	private val footerOffset : Int
		get() = if (shouldAddFooter()) 1 else 0

	/**
	 * Checks active before completed, so a trip both methods accept is shown as current; anything
	 * matching neither is upcoming.
	 */
	private fun getTripViewType( position: Int): Int {
		val trip = trips.orderedTrips[position - headerOffset]
		if (isActive(trip)) {
			return VIEW_TYPE_CURRENT
		} else if (isCompleted( trip)) {
			return VIEW_TYPE_COMPLETED
		}
		return VIEW_TYPE_UPCOMING
	}

	/**
	 * The footer appears only when there are no completed trips.
	 */
	private fun shouldAddFooter(): Boolean =
		!trips.hasCompletedTrips()

	/**
	 * The header appears only when there are no active or upcoming trips.
	 */
	private fun shouldAddHeader(): Boolean =
		!trips.hasActiveOrUpcomingTrips()

	/**
	 * Opens details with the booking flag from the caller and false for the third flag.
	 */
	fun showTripDetails(trip: Trip, newFutureBooking: Boolean) {
		actionListener.goToTripDetailScreen(trip, newFutureBooking, false)
	}

	/**
	 * Passes the tapped vehicle image view to the listener along with the trip.
	 */
	private fun showTripDetails(trip: Trip, view: ImageView) {
		actionListener.goToTripDetailScreen(trip, view)
	}

	private fun showCompletedTripDetails(trip: Trip) {
		actionListener.goToTripDetailScreen(trip, false, false)
	}

	private fun hideDriveButton(holder: CurrentTripViewHolder) {
		holder.binding.tripButtonBarView.driveButton.visibility = View.GONE
	}

	private fun showDriveButton(holder: CurrentTripViewHolder) {
		holder.binding.tripButtonBarView.driveButton.visibility = View.VISIBLE
		holder.binding.tripButtonBarView.driveButton.setOnClickListener {
			appNavigationHelper.goToDriveScreen(activity)
		}
	}

	private fun isActive( trip: Trip): Boolean {
		return trips.isActive(trip)
	}

	private fun isCompleted( trip: Trip): Boolean {
		return trips.isCompleted(trip)
	}

	/**
	 * Sets only the click handler and leaves the button's visibility as it was.
	 */
	private fun setDriveButtonClickListener( holder: CurrentTripViewHolder) {
		holder.binding.tripButtonBarView.driveButton.setOnClickListener {
			appNavigationHelper.goToDriveScreen(activity)
		}
	}

	/**
	 * With no completed trips either, the header serves as the empty state with a search button;
	 * otherwise its image, text and button are hidden so only the completed list shows.
	 */
	private fun initHeaderView( holder: HeaderViewHolder) {
		val binding = holder.binding
		if (trips.completedTrips.isEmpty()) {
			binding.searchDranozaButton.setOnClickListener { appNavigationHelper.goToSearchScreen(activity) }
		} else {
			binding.noTripsImage.visibility = View.GONE
			binding.noTripsText.visibility = View.GONE
			binding.searchDranozaButton.visibility = View.GONE
		}
	}

	/**
	 * A tap first has the scroll controller bring the vehicle image into view for this position
	 * and opens the details only after that. The availableToDrive check runs after the detached
	 * check, so it decides the drive button's final visibility and listener.
	 */
	private fun initCurrentTripView( holder: CurrentTripViewHolder,  position: Int) {
		val trip = trips.orderedTrips[position]
		setSectionHeader(holder, position)
		holder.binding.tripItemContainer.setOnClickListener {
			scrollController.makeVisibleThenRun(holder.binding.vehicleImage, position) {
				showTripDetails(trip, holder.binding.vehicleImage)
			}
		}
		imageHelper.loadImage(holder.binding.vehicleImage, trip.vehicle().imageUrl, R.drawable.vehicle_placeholder)
		holder.binding.tripDuration.text = formatHelper.getHumanReadableTripTime(
			trip.startTime(), trip.endTime(), trip.holdExpirationTime()
		)
		initializeVehicleName(holder.binding.vehicleName, trip)
		initializePickupDropOffLocations(holder, trip)
		if (trip.isDetached) {
			hideDriveButton(holder)
		} else {
			setDriveButtonClickListener( holder)
		}
		if (trip.availableToDrive) {
			showDriveButton( holder)
		} else {
			hideDriveButton( holder)
		}
	}

	/**
	 * Shows the estimated cost and a late warning icon when the trip is DELAYED.
	 */
	private fun initUpcomingTripView( holder: UpcomingTripViewHolder,  position: Int) {
		val trip = trips.orderedTrips[position]
		val binding = holder.binding

		setSectionHeader(holder, position)
		holder.binding.tripItemContainer.setOnClickListener {
			showTripDetails(trip, binding.vehicleImage)
		}
		imageHelper.loadImage(binding.vehicleImage, trip.vehicle().imageUrl, R.drawable.vehicle_placeholder)
		binding.tripStartDate.text = formatHelper.getHumanReadableTripTime(
			trip.startTime(), trip.endTime(), trip.holdExpirationTime()
		)
		binding.estimatedCost.text = formatHelper.getFormattedCost(trip.cost())
		initializeVehicleName(holder.binding.vehicleName, trip)
		initializePickupDropOffLocations(holder, trip)
		binding.lateWarningIcon.isVisible = trip.impactedStatus == ImpactedStatus.DELAYED
		// The banner is composed only when the feature is on and the type is neither UNKNOWN nor
		// ERROR; a banner tap reports this trip to the listener.
		trip.axleBannerType?.let { bannerType ->
			if (isAxleEnabled && bannerType != AxleBannerType.UNKNOWN && bannerType != AxleBannerType.ERROR) {
				binding.bannerView.show()
				binding.bannerView.setContent {
					val bannerData = axleBannerUseCase.getAxleBannerData(
						bannerType,
						actionListener = { actionListener.onAxleBannerClicked(trip) }
					)
					Banner(Modifier.padding(16.dp), bannerData)
				}
			}
		}
	}

	/**
	 * Cancelled trips show the cancellation time and a cancelled cost in place of the trip time
	 * range and regular cost.
	 */
	private fun initCompletedTripView( holder: CompletedTripViewHolder,  position: Int) {
		val trip = trips.orderedTrips[position]
		setSectionHeader(holder, position)
		holder.binding.tripItemContainer.setOnClickListener {
			showCompletedTripDetails(trip)
		}

		if (trip.isCancelled) {
			holder.binding.tripStartDate.text = formatHelper.getFormattedCancellationTime(trip)
			holder.binding.cost.text = formatHelper.getCancelledFormattedCost(trip.cost())
		} else {
			holder.binding.tripStartDate.text = formatHelper.getHumanReadableTripTime(
				trip.startTime(), trip.endTime(), trip.holdExpirationTime()
			)
			holder.binding.cost.text = formatHelper.getFormattedCost(trip.cost())
		}
		initializeVehicleName(holder.binding.vehicleName, trip)
		initializePickupDropOffLocations(holder, trip)
	}

	/**
	 * The footer always carries the completed-section title; its no-completed-trips message is
	 * hidden when there are no trips at all, where the header's empty state is already shown.
	 */
	private fun initFooterView( holder: FooterViewHolder) {
		holder.binding.tripSectionHeaderView.itemHeaderText.setText(R.string.my_trips_header_completed)
		if (trips.orderedTrips.isEmpty()) {
			holder.binding.noRecentlyCompletedTrips.visibility = View.GONE
		}
	}

	/**
	 * Positions here are trip indices with the header already removed. The completed start is
	 * checked first, then upcoming, then current; any other row hides its section title. Example:
	 * with upcomingSectionStart 2, the third trip row shows the upcoming title.
	 */
	private fun setSectionHeader( holder: BaseTripViewHolder,  position: Int) {
		when {
			position == trips.completedSectionStart -> {
				holder.tripSectionHeaderBinding.itemHeaderText.text =
					activity.getString(R.string.my_trips_header_completed)
				holder.tripSectionHeaderBinding.itemHeader.visibility = View.VISIBLE
			}
			position == trips.upcomingSectionStart -> {
				holder.tripSectionHeaderBinding.itemHeaderText.text =
					activity.getString(R.string.my_trips_header_upcoming)
				holder.tripSectionHeaderBinding.itemHeader.visibility = View.VISIBLE
			}
			position == trips.activeSectionStart -> {
				holder.tripSectionHeaderBinding.itemHeaderText.text =
					activity.getString(R.string.my_trips_header_current)
				holder.tripSectionHeaderBinding.itemHeader.visibility = View.VISIBLE
			}
			else -> holder.tripSectionHeaderBinding.itemHeader.visibility = View.GONE
		}
	}

	/**
	 * Detached vehicles get a sentence with the link text embedded in it; only that link segment
	 * calls learnMoreActionListener.
	 */
	private fun initializeVehicleName( vehicleNameTextView: LinkTextView,  trip: Trip) {
		if (trip.vehicle().isDetached) {
			val bookingVehicleLinkString = resourceHelper.getString(R.string.detached_booking_vehicle_link)
			val bookingVehicleString =
				resourceHelper.getString(R.string.detached_booking_vehicle, bookingVehicleLinkString)
			val clickableText = formatHelper.makeClickableText(
				bookingVehicleString,
				bookingVehicleLinkString,
				{ learnMoreActionListener?.invoke() }
			)
			vehicleNameTextView.clickableText = clickableText
		} else {
			vehicleNameTextView.text = formatHelper.formatFullVehicleName(trip.vehicle())
		}
	}

	/**
	 * Non-floating trips show both stored addresses as they are. Floating trips start with an
	 * on-street-in-zone drop-off label, and an empty pickup address shows an on-street placeholder
	 * while it is geocoded from the start position. Completed rows then replace the drop-off with
	 * "on street: address", geocoding when the address is empty, and current rows prefer a saved
	 * reservation location name for the pickup.
	 */
	private fun initializePickupDropOffLocations( holder: BaseTripViewHolder,  trip: Trip) {
		var pickUpLocationText = trip.startLocation().getStreetAddressOrDescription()
		var dropOffLocationText = trip.endLocation().getStreetAddressOrDescription()
		val pickUpDropOffLayoutItemBinding = holder.pickUpDropOffLayoutItemBinding
		if (trip.isFloating) {
			// Floating trips label the drop-off as on-street in the zone; missing addresses are
			// looked up from the trip's positions.
			pickUpDropOffLayoutItemBinding.dropOffLocation.setText(R.string.on_street_in_zone)
			if (pickUpLocationText.isNotEmpty()) {
				pickUpDropOffLayoutItemBinding.pickUpLocation.text = pickUpLocationText
			} else {
				pickUpDropOffLayoutItemBinding.pickUpLocation.setText(R.string.on_street)
				updateAddressView(pickUpDropOffLayoutItemBinding.pickUpLocation, "%s", trip.startPosition())
			}
			when (holder) {
				is CompletedTripViewHolder -> {
					if (dropOffLocationText.isNotEmpty()) {
						pickUpDropOffLayoutItemBinding.dropOffLocation.text =
							String.format(activity.getString(R.string.on_street) + ": %s", dropOffLocationText)
					} else {
						val locationFormat = activity.getString(R.string.on_street) + ": %s"
						updateAddressView(pickUpDropOffLayoutItemBinding.dropOffLocation, locationFormat,  trip.endPosition())
					}
				}
				is CurrentTripViewHolder -> {
					val reservationLocationName = savedReservationHelper.getReservationLocationName()
					if (reservationLocationName.isNotNullOrBlank()) {
						pickUpDropOffLayoutItemBinding.pickUpLocation.text = reservationLocationName
					} else if (pickUpLocationText.isNotEmpty()){
						pickUpDropOffLayoutItemBinding.pickUpLocation.text = pickUpLocationText
					}
				}
			}
		} else {
			pickUpDropOffLayoutItemBinding.pickUpLocation.text = pickUpLocationText
			pickUpDropOffLayoutItemBinding.dropOffLocation.text = dropOffLocationText
		}
		// Completed rows omit the pickup/drop-off titles and divider.
		if (holder is CompletedTripViewHolder) {
			pickUpDropOffLayoutItemBinding.pickUpTitle.visibility = View.GONE
			pickUpDropOffLayoutItemBinding.dropOffTitle.visibility = View.GONE
			pickUpDropOffLayoutItemBinding.topLevelDivider.visibility = View.GONE
		}
		setPickUpAndDropOffClickListeners( holder, trip)
	}

	/**
	 * A floating trip whose drop-off has no position opens the parking rules on tap instead of
	 * location details.
	 */
	private fun setPickUpAndDropOffClickListeners( holder: BaseTripViewHolder, trip: Trip) {
		setStartLocationClickListener( holder, trip)
		if (trip.isFloating && trip.endLocation().position == NULL_GEO_POSITION) {
			// A floating trip without a drop-off position shows the parking rules instead.
			holder.pickUpDropOffLayoutItemBinding.dropOffView.setOnClickListener { showParkingRules() }
		} else {
			setEndLocationClickListener( holder, trip)
		}
	}

	/**
	 * A pickup without a position gets no click listener.
	 */
	private fun setStartLocationClickListener( holder: BaseTripViewHolder, trip: Trip) {
		if (trip.startLocation().position != NULL_GEO_POSITION) {
			holder.pickUpDropOffLayoutItemBinding.pickUpView.setOnClickListener {
				showLocationDetails(trip.startLocation())
			}
		}
	}

	private fun setEndLocationClickListener( holder: BaseTripViewHolder, trip: Trip) {
		// The drop off location may have no position, in which case it is not clickable
		if (trip.endLocation().position != NULL_GEO_POSITION) {
			holder.pickUpDropOffLayoutItemBinding.dropOffView.setOnClickListener {
				showLocationDetails(trip.endLocation())
			}
		}
	}

	/**
	 * The text already in the view, such as the on-street placeholder, is captured as the
	 * fallback. startWith is placed after observeOn, so the loading message is emitted on
	 * subscription. A Success with a display name fills the format, so "%s" gives the bare name
	 * and "on street: %s" prefixes it; a null name or any other result restores the captured text.
	 * A null position starts no lookup and leaves the placeholder.
	 */
	private fun updateAddressView( textView: TextView,  format: String,  position: GeoPosition?) {
		if (position != null) {
			val originalText = textView.text.toString()
			val subscription = reverseGeocodeRepository.lookup(position)
				.observeOn(schedulers.mainThread())
				.startWith(GeocodeResult.Loading)
				.subscribe { result: GeocodeResult ->
					when (result) {
						is GeocodeResult.Loading -> textView.setText(R.string.value_loading_message)
						is GeocodeResult.Success -> {
							val displayName = result.displayName()
							textView.text = displayName?.let { String.format(format, it) } ?: originalText
						}
						else -> textView.text = originalText
					}
				}
			// Kept in the composite so pause() can unsubscribe it.
			subscriptions.add(subscription)
		}
	}

	/**
	 * Details open only for locations whose position is known, as checked by the click-listener
	 * setters.
	 */
	private fun showLocationDetails(tripLocation: TripLocation) {
		actionListener.goToLocationDetailsScreen(tripLocation)
	}

	private fun showParkingRules() {
		parkingRulesDisplay.displayParkingRules()
	}
}
