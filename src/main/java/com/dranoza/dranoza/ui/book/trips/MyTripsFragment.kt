/*
 * Shows the user's trips in a pull-to-refresh list and sends the user from them to trip, location,
 * help, overdue-balance, edit-trip and timeliness screens. Every reload goes through refresh(),
 * which turns on the spinner and overlay and asks MyTripsViewModel for trips and ratings. The
 * results come back through observed LiveData: success fills the adapter, a failure shows an error
 * and a network failure shows the no-connection view. The activity-scoped HomeViewModel and a
 * fragment result carry one-shot flags from other screens, and onResume reads and clears them to
 * choose whether to reload, clear the cache or open a new booking's details.
 */
package com.dranoza.dranoza.ui.book.trips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentMyTripsBinding
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.ParkingRulesHelper
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.model.TripLocation
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.NoConnectionHost
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.helpcenter.HelpNavigationRequest
import com.dranoza.dranoza.ui.home.HomeViewModel
import com.dranoza.dranoza.ui.home.MainMenuActivity
import com.dranoza.dranoza.ui.overdue.OverdueBalanceNavigationRequest
import com.dranoza.dranoza.ui.shared.BalanceOverdueBannerViewState
import com.dranoza.dranoza.ui.shared.ScrollController
import com.dranoza.dranoza.widgets.parkingrules.ParkingRulesDisplay

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt-injected screen that also serves as the parking-rules display and the no-connection host
 * for its adapter and views.
 */
@AndroidEntryPoint
class MyTripsFragment :
    Hilt_MyTripsFragment<MyTripsViewModel>(),
    ParkingRulesDisplay,
    NoConnectionHost {

    @Inject
    lateinit var parkingRulesHelper: ParkingRulesHelper

    @Inject
    lateinit var myTripsAdapterFactory: MyTripsAdapterFactory

    override val binding by viewBinding(FragmentMyTripsBinding::inflate)
    override val viewModel: MyTripsViewModel by viewModels()
    /**
     * Scoped to the activity, so flags set on it by other screens in the same activity are visible
     * here.
     */
    private val sharedViewModel: HomeViewModel by activityViewModels()

    /**
     * The four lateinit views and adapter are assigned only in onViewCreated; reading them before
     * that throws.
     */
    lateinit var myTripsAdapter: MyTripsAdapter
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var overlay: View
    /**
     * Set by the CLEAR_CACHE_KEY fragment result and used once, in the next onResume where this
     * tab is current.
     */
    private var clearCacheNeeded: Boolean = false
    /**
     * Copied from the shared view model in checkNewFutureBooking, then cleared in onResume after a
     * forced reload.
     */
    private var isMyTripRefreshable: Boolean = false
    var currentTrip: Trip? = null
    /**
     * When true, the next onResume opens currentTrip's details through the adapter and then resets
     * this flag.
     */
    var showTripDetailForNewBooking: Boolean = false

    /**
     * Callbacks the adapter invokes for row taps; each one turns a tap into a navigation action or
     * a view-model call.
     */
    private val myTripsActionListener = object : MyTripsActionListener {
        override fun goToTripDetailScreen(trip: Trip, isFutureBookingEdit: Boolean, isTripCompleted: Boolean) {
            this@MyTripsFragment.navigate(MyTripsFragmentDirections.actionTripsToTripDetails(trip, isFutureBookingEdit, isTripCompleted)
            )
        }

        override fun goToLocationDetailsScreen(tripLocation: TripLocation) {
            this@MyTripsFragment.navigate(MyTripsFragmentDirections.actionTripsToLocationDetails(tripLocation))
        }

        // The vehicle image URL serves as the transition name, so the details screen must use the
        // same URL to match the image.
        override fun goToTripDetailScreen(trip: Trip, view: ImageView) {
            // Shared element transition of the vehicle image to the trip details screen
            view.transitionName = trip.vehicle.imageUrl
            val extras = FragmentNavigatorExtras(Pair(view, trip.vehicle.imageUrl))
            this@MyTripsFragment.navigate(MyTripsFragmentDirections.actionTripsToTripDetails(trip), extras)
        }

        override fun onAxleBannerClicked(trip: Trip) {
            viewModel.onAxleBannerClicked(trip)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view exists so that a result posted by another screen is delivered
        // once this fragment starts again.
        setFragmentResultListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            inflateMenu(R.menu.help_menu)
            // Returning true marks every menu click as handled, but only the help item does
            // anything.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.help_menu_item) {
                    viewModel.onHelpClicked()
                }
                true
            }
        }

        swipeRefreshLayout = binding.swipeRefresh
        overlay = binding.myTripOverlay
        recyclerView = binding.myTripVehicleCard
        // The adapter gets the activity, the row callbacks, a scroll controller bound to this list
        // and the fragment itself.
        myTripsAdapter = myTripsAdapterFactory.get(
            requireActivity(),
            myTripsActionListener,
            ScrollController(recyclerView),
            this
        )

        recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = myTripsAdapter
        }

        myTripsAdapter.setLearnMoreListener { viewModel.onLearnMoreClicked() }

        swipeRefreshLayout.apply {
            setColorSchemeResources(com.zc.android.R.color.color_bg_brand)
            setOnRefreshListener {
                // A manual pull always asks for fresh data with the cache cleared.
                refresh(true)
            }
        }

        setListeners()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // Runs before the refresh checks, because it loads the flags they read.
        checkNewFutureBooking()

        // Reloads only while the trips tab is selected or no menu id is set (-1). Otherwise
        // clearCacheNeeded stays set for a later resume.
        if (isCurrentFragment()) {
            refresh(clearCacheNeeded)
            clearCacheNeeded = false
        }
        if (showTripDetailForNewBooking) {
            currentTrip?.let {
                myTripsAdapter.showTripDetails(it, showTripDetailForNewBooking)
            }
            showTripDetailForNewBooking = false
        }
        // A refresh request from another screen forces a second load with the cache cleared, even
        // if one just ran above.
        if (isMyTripRefreshable) {
            refresh(true)
            isMyTripRefreshable = false
        }
    }

    override fun onPause() {
        // Keeps the first fully visible row in the view model across the pause; this is -1 when no
        // row is fully visible.
        viewModel.scrollPosition = (recyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        myTripsAdapter.pause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches scroll listeners from the list so they do not outlive the destroyed view.
        recyclerView.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onTryAgainClicked() {
        refresh(true)
    }

    /**
     * Consumes the shared flags once. For example, with newFutureBooking true and trip T, the
     * fragment stores T, sets showTripDetailForNewBooking and then nulls the shared trip and flag
     * so the next resume does not repeat this.
     */
    private fun checkNewFutureBooking() {
        if (sharedViewModel.newFutureBooking) {
            sharedViewModel.currentTrip.apply {
                currentTrip = this
            }
            showTripDetailForNewBooking = true
            sharedViewModel.newFutureBooking = false
            sharedViewModel.currentTrip = null
        }
        isMyTripRefreshable = sharedViewModel.isMyTripRefreshable
        sharedViewModel.isMyTripRefreshable = false
    }

    private fun goTimelinessActivity() {
        navigate(MyTripsFragmentDirections.actionTimeliness())
    }

    private fun setFragmentResultListeners() {
        setFragmentResultListener("CLEAR_CACHE_KEY") { _, bundle ->
            isClearCacheNeeded(bundle)
        }
    }

    /**
     * A result without the extra reads as false, which cancels a cache clear requested earlier.
     */
    private fun isClearCacheNeeded(bundle: Bundle) {
        clearCacheNeeded = bundle.getBoolean("CLEAR_CACHE_EXTRA", false)
    }

    /**
     * Hosts other than MainMenuActivity always count as current, so onResume reloads there without
     * checks.
     */
    private fun isCurrentFragment(): Boolean {
        return if (activity is MainMenuActivity) {
            (activity as MainMenuActivity).currentMenuId == R.id.menu_trips ||
                (activity as MainMenuActivity).currentMenuId == -1
        } else {
            true
        }
    }

    private fun setListeners() {
        binding.timelinessInfo.setSingleOnClickListener { goTimelinessActivity() }
        binding.noConnectionView.setListener(this)
    }

    /**
     * Binds every view-model stream to a handler; together these handle the trip load result and
     * each navigation event.
     */
    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        with(viewModel) {
            observe(viewState, ::updateView)
            observe(updatedTripDataEvent, ::setAdapterData)
            observe(refreshMyTripsAction) { refresh(true) }
            observe(tripsSuccessLiveData, ::onTripResponsesSuccess)
            observe(tripsFailureEvent, ::onTripResponseFailure)
            observe(networkFailureAction) { onNetworkFailure() }
            observe(showBalanceOverdueEvent, ::handleOverdueBannerEvent)
            observe(navigateToHelpEvent, ::navigateToHelp)
            observe(navigateToOverdueBalanceEvent, ::navigateToOverdueBalance)
            observe(navigateToEditTrip, ::navigateToEditTrip)
        }
    }

    private fun onNetworkFailure() {
        setSwipeRefreshLayoutRefreshing(false)
        binding.noConnectionView.show()
    }

    /**
     * Turns on the spinner and overlay first; the success, failure or network-failure handlers
     * turn them off again.
     */
    private fun refresh(clearCache: Boolean) {
        recyclerView.invalidate()
        setSwipeRefreshLayoutRefreshing(true)
        viewModel.requestTrips(clearCache)
        viewModel.getUserRatings()
    }

    internal fun setAdapterData(trips: GroupedTrips) {
        // Wraps the trips with the view model's axle flag so the adapter can decide whether to
        // show the axle banner.
        myTripsAdapter.setData(TripsData(trips, viewModel.isAxleEnabled()))
    }

    internal fun handleOverdueBannerEvent(state: BalanceOverdueBannerViewState) {
        with(binding.balanceOverdueBanner) {
            if (state.isVisible) {
                show()
                // The banner's action callback routes through the view model to the invoices
                // screen.
                initView(state) { onBalanceOverdueBannerAction() }
            } else {
                gone()
            }
        }
    }

    internal fun updateView(viewState: MyTripsViewState) {
        binding.apply {
            timelinessInfo.isVisible = viewState.timelinessInfoVisible
            timelinessText.text = viewState.timelinessTitleText

            // headerRowColor is a color resource id, resolved against the current context.
            timelinessInfo.setBackgroundColor(
                requireContext().getColor(
                    viewState.timelinessViewState.headerRowColor
                )
            )
            timelinessClock.setImageResource(
                viewState.timelinessViewState.resourceIcon
            )
        }
    }

    internal fun onBalanceOverdueBannerAction() {
        viewModel.navigateToInvoicesScreen()
    }

    fun onTripResponsesSuccess(tripsViewState: GroupedTripsViewState) {
        setSwipeRefreshLayoutRefreshing(false)
        binding.noConnectionView.isVisible = false
        // Hides any earlier no-connection view, replaces the adapter data and then jumps to the
        // scroll position in the view state.
        myTripsAdapter.setData(TripsData(tripsViewState.groupedTrips, viewModel.isAxleEnabled()))
        (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(tripsViewState.scrollPosition)
    }

    internal fun onTripResponseFailure(it: String) {
        setSwipeRefreshLayoutRefreshing(false)
        (this@MyTripsFragment).showErrorMessage(it)
        // Logs the failure message as an exception in addition to showing it to the user.
        loggingHelper.logException(RuntimeException("Requested - My Trips API, Received - Failure $it"))
    }

    /**
     * Uses the swipe spinner as the loading indicator and opens the rules URL in a custom tab. The
     * tracking call runs right after the helper is called, not once the rules load.
     */
    override fun displayParkingRules() {
        parkingRulesHelper.displayParkingRules(
            { setSwipeRefreshLayoutRefreshing(true) },
            { setSwipeRefreshLayoutRefreshing(false) },
            {
                showErrorMessage(resources.getString(R.string.generic_failure_message))
            },
            { openCustomTabsUrl(it) }
        )
        tracker.track(Tracker.TrackableAction.FLEX_PARKING_RULES_ACTION, EventAttribute.Attribute.MY_TRIPS_SOURCE)
    }

    private fun setSwipeRefreshLayoutRefreshing(boolean: Boolean) {
        // Posted to the layout's queue, so the spinner and overlay change after the current frame
        // work, including when this is called during setup.
        swipeRefreshLayout.post {
            swipeRefreshLayout.isRefreshing = boolean
            if (boolean) {
                overlay.show()
            } else {
                overlay.gone()
            }
        }
    }

    internal fun navigateToHelp(request: HelpNavigationRequest) {
        navigate(MyTripsFragmentDirections.actionTripsToHelp(request))
    }

    internal fun navigateToOverdueBalance(overdueBalanceNavigationRequest: OverdueBalanceNavigationRequest) {
        navigate(MyTripsFragmentDirections.actionTripsToOverdueBalance(overdueBalanceNavigationRequest))
    }

    internal fun navigateToEditTrip(trip: Trip) {
        // "My Trips" is passed to the edit-trip screen as its source label.
        navigate(MyTripsFragmentDirections.actionTripsToEditTrip("My Trips", trip))
    }
}

/**
 * Same text as the extra key read in isClearCacheNeeded.
 */
const val CLEAR_CACHE_EXTRA = "CLEAR_CACHE_EXTRA"

/**
 * Same text as the result key the listener registers for.
 */
const val CLEAR_CACHE_KEY = "CLEAR_CACHE_KEY"
