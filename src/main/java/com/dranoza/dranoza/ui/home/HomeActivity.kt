/*
 * Hosts the signed-in home screen: a NavHostFragment whose tab destinations share their ids with
 * the bottom navigation menu items, routed by intent extras and by events from HomeViewModel.
 * onCreate inflates the layout, wires the bottom bar, registers the LiveData observers, installs
 * the back callback and starts the logout collector, and it must do these in this order because
 * the NavController and the menu both come from the inflated layout. Launch intents go through
 * handleIntent on a fresh start and through onNewIntent later. handleIntent maps a TargetScreen to
 * a tab and sometimes pushes a nested destination. Tab changes made by the member go through
 * selectTab, which keeps a saved back stack per tab and updates currentMenuId. IntentBuilder and
 * the companion launchers write the extras that handleIntent reads back with serializableExtra.
 */
package com.dranoza.dranoza.ui.home

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.databinding.ActivityHomeBinding
import com.dranoza.dranoza.helpers.NotificationHelper
import com.dranoza.dranoza.helpers.ReservationHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.SavedReservationHelper
import com.dranoza.dranoza.helpers.StatusHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.model.ReservationNew
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.ui.account.AccountFragmentDirections
import com.dranoza.dranoza.ui.account.NotificationPromptActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.book.trips.MyTripsFragmentDirections
import com.dranoza.dranoza.ui.launch.LauncherActivity
import com.dranoza.dranoza.ui.rewards.RewardsFragmentDirections
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import com.dranoza.dranoza.ui.shared.DranozaAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The home shell shown after sign-in: a navigation host with the bottom tabs Search, Drive, Trips,
 * Rewards and Account. It routes the [TargetScreen] it is started with and runs the checks that
 * [HomeViewModel] starts (supported and internal version, app update, overdue balance, notification
 * prompt, completed challenges, unread chat messages).
 */
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<HomeViewModel>(), OverdueListener, CartAbandonmentProvider {

    @Inject
    lateinit var savedReservationHelper: SavedReservationHelper

    /**
     * Like every lateinit field here, reading it before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var reservationHelper: ReservationHelper

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory

    @Inject
    lateinit var pushSettingsRepository: NotificationSettingsRepository

    @Inject
    lateinit var currentUserFlagsRepository: CurrentUserFlagsRepository

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var logoutNotifier: LogoutNotifier

    @Inject
    lateinit var statusHelper: StatusHelper

    /**
     * Created lazily on first access and held by the activity's ViewModelStore, so the same
     * instance survives configuration changes and keeps the observers registered in
     * observeViewModel.
     */
    override val viewModel: HomeViewModel by viewModels()

    /**
     * Assigned at the start of onCreate; every tab, badge and dialog helper reads it, so none of
     * them may run before that.
     */
    private lateinit var binding: ActivityHomeBinding

    /**
     * Holds the logout collection so onDestroy can stop it; null only before onCreate.
     */
    private var logoutJob: Job? = null

    /**
     * Id of the selected bottom tab, or [BOTTOM_NAVIGATION_MENU_UNSELECTED] before one is chosen.
     */
    var currentMenuId: Int = BOTTOM_NAVIGATION_MENU_UNSELECTED
        /**
         * Written only by selectTab and by the args overload of navigateToBottomTab; other classes
         * can read it but not set it.
         */
        private set

    /**
     * Search and booking state kept while the member leaves the booking flow; cleared once the
     * car-unavailable dialog is acknowledged.
     */
    override var cartAbandonmentBundle: Bundle? = null

    /**
     * Looked up again on every access. Before setContentView the fragment is missing, and the cast
     * then throws a NullPointerException or TypeCastException instead of returning null.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        // Must run before setupBottomNavigation and handleIntent, because both reach the bottom
        // bar and the NavHostFragment through this content view.
        setContentView(binding.root)

        setupBottomNavigation()
        // Registered before any routing, so events raised by handleIntent's view model calls
        // already have observers.
        observeViewModel()
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Signing out anywhere sends the member back to the start of the app.
        logoutJob = logoutNotifier.collect { restartAtLauncher() }

        // A recreated activity keeps its tab and back stack; only a fresh start is routed.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }
    }

    /**
     * Reached when an intent built without asNewTask finds this activity already on top (CLEAR_TOP
     * plus SINGLE_TOP).
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the new target rather than the
        // launch one.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, so the view model's checks
        // repeat each time.
        viewModel.onResume()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so a logout that arrives during teardown can't start
        // the launcher from a dying activity.
        logoutJob?.cancel()
        super.onDestroy()
    }

    override fun checkOverdue() {
        viewModel.checkOverdue()
    }

    // region bottom navigation
    private fun setupBottomNavigation() {
        val bottomNavigation = binding.bottomNavigation
        // The layout may already carry the tab menu; it is inflated only once.
        if (bottomNavigation.menu.size() == 0) {
            // The menu item ids double as navigation graph destination ids; selectTab and the back
            // callback depend on this.
            bottomNavigation.inflateMenu(R.menu.home_bottom_navigation)
        }
        bottomNavigation.setOnItemSelectedListener { item ->
            selectTab(item.itemId)
            // Returning true lets the bar mark the item as selected once selectTab has navigated.
            true
        }
        // Reselecting a tab goes back to the root of that tab.
        bottomNavigation.setOnItemReselectedListener { item ->
            navController.popBackStack(item.itemId, false)
        }
    }

    private fun selectTab(@IdRes itemId: Int) {
        currentMenuId = itemId
        // popUpTo the start destination with saveState, plus restoreState, gives each tab its own
        // stack. For example, leaving Trips while on a trip's details saves that stack, and
        // tapping Trips again brings back the details screen.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.startDestinationId, inclusive = false, saveState = true)
            .build()
        // Skips navigating when the tab root is already showing, so no duplicate entry is pushed;
        // the display check below still runs.
        if (navController.currentDestination?.id != itemId) {
            navController.navigate(itemId, null, options)
        }
        // Each tab selection lets the view model decide whether Drive or the rewards intro needs
        // to be overridden.
        viewModel.checkForDisplayOverride(
            forDrive = itemId == R.id.menu_drive,
            forRewardIntro = itemId == R.id.menu_rewards
        )
    }

    /**
     * Selects [screen]'s tab as if the member had tapped it.
     */
    fun navigateToBottomTab(screen: BottomNavigationScreen) {
        // Both ids must match: the bar may show the item while currentMenuId is still unselected,
        // and then the selection goes through the bar's listener.
        if (binding.bottomNavigation.selectedItemId == screen.itemId && currentMenuId == screen.itemId) {
            navController.popBackStack(screen.itemId, false)
        } else {
            binding.bottomNavigation.selectedItemId = screen.itemId
        }
    }

    /**
     * Bypasses the bar's listener, so selectTab's saving NavOptions and checkForDisplayOverride
     * are skipped, and the tab is pushed with args even if it is already showing.
     */
    private fun navigateToBottomTab(screen: BottomNavigationScreen, args: Bundle) {
        currentMenuId = screen.itemId
        // Only updates the checked state of the menu; no selection listener is called.
        binding.bottomNavigation.menu.findItem(screen.itemId)?.isChecked = true
        navController.navigate(screen.itemId, args)
    }

    /**
     * Shows the unread chat messages (plus one for an overdue balance) on the Account tab.
     */
    fun updateZendeskChatUnreadMessageCount(count: Int) {
        binding.bottomNavigation.getOrCreateBadge(R.id.menu_account).apply {
            // getOrCreateBadge reuses an existing badge, so repeated counts overwrite the number
            // rather than stacking badges.
            isVisible = true
            number = count
        }
    }

    private fun removeAccountBadge() {
        binding.bottomNavigation.removeBadge(R.id.menu_account)
    }

    private fun showRewardsTab(show: Boolean) {
        // An id missing from the menu leaves the bar unchanged instead of throwing.
        binding.bottomNavigation.menu.findItem(R.id.menu_rewards)?.isVisible = show
    }

    /**
     * Always enabled, so system back never finishes the activity directly; leaving the app happens
     * only through exitAction.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val destinationId = navController.currentDestination?.id
            // For example, on trip details onTabRoot is false and back goes up; on the Trips root
            // it moves to Search; on the Search root the view model answers.
            val onTabRoot = BottomNavigationScreen.entries.any { it.itemId == destinationId }
            when {
                // Inside a tab, back walks that tab's own stack first.
                !onTabRoot -> navController.navigateUp()
                // On the Search tab the search answers whether to reset itself or leave the app.
                destinationId == R.id.menu_search -> viewModel.requestCurrentSearchState()
                else -> navigateToBottomTab(BottomNavigationScreen.SEARCH)
            }
        }
    }
    // endregion

    // region view model
    private fun observeViewModel() {
        // Every observer below is bound to this activity's lifecycle, so events reach it only
        // while it is at least started.
        observeViewModelActions(this, viewModel)
        with(viewModel) {
            actionCreateBadge.observe(this@HomeActivity) { updateZendeskChatUnreadMessageCount(it) }
            actionRemoveBadge.observe(this@HomeActivity) { removeAccountBadge() }
            handleTripDetailLiveEvent.observe(this@HomeActivity) { handleTripDetailResult(it) }
            appUpdateEvent.observe(this@HomeActivity) { showAppUpdateDialog(it) }
            showRewardsTabEvent.observe(this@HomeActivity) { showRewardsTab(it) }
            navigateToMaintenanceAction.observe(this@HomeActivity) { navigateToDestination(R.id.maintenance_mode) }
            navigateToRewardIntroAction.observe(this@HomeActivity) { navigateToDestination(R.id.rewards_intro) }
            navigateToRewardsAction.observe(this@HomeActivity) { navigateToBottomTab(BottomNavigationScreen.REWARDS) }
            rewardRedeemedAction.observe(this@HomeActivity) { navigateToBottomTab(BottomNavigationScreen.SEARCH) }
            notificationPromptEvent.observe(this@HomeActivity) { navigateToNotificationPrompt(it) }
            navigateToTabEvent.observe(this@HomeActivity) { navigateToBottomTab(it) }
            notificationStatusEvent.observe(this@HomeActivity) { goToNotifications(it) }
            // Ends the activity and also removes its task from the recent apps list.
            exitAction.observe(this@HomeActivity) { finishAndRemoveTask() }
        }
    }

    /**
     * Opens the trip on the Trips tab.
     */
    fun handleTripDetailResult(tripDetailData: TripDetailData) {
        // The tab is selected first so that the details screen is pushed onto the Trips stack, not
        // onto whichever tab was showing.
        navigateToBottomTab(BottomNavigationScreen.TRIPS)
        navController.navigate(
            MyTripsFragmentDirections.actionTripsToTripDetails(
                trip = tripDetailData.trip,
                tripCompleted = tripDetailData.isTripCompleted
            )
        )
    }

    /**
     * Opens the notification soft prompt for the driver.
     */
    fun navigateToNotificationPrompt(driverId: String) {
        // The driver id travels under a key private to this class.
        startActivity(
            Intent(this, NotificationPromptActivity::class.java)
                .putExtra(NOTIFICATION_SETTINGS_EXTRA, driverId)
        )
    }

    /**
     * With notifications on, the in-app notification settings open; otherwise the system settings
     * for this app's notifications.
     */
    fun goToNotifications(notificationsEnabled: Boolean) {
        if (notificationsEnabled) {
            navController.navigate(AccountFragmentDirections.actionToNotificationSettings())
        } else {
            startActivity(getSettingsIntent())
        }
    }

    /**
     * Shows the update prompt; the dismiss button is offered only for a soft update.
     */
    fun showAppUpdateDialog(data: AppUpdateData) {
        // The container is added on top of the whole content at full size, and each call adds
        // another one.
        val dialogContainer = ComposeView(this)
        addContentView(
            dialogContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // If neither button is pressed, the composition is disposed together with the activity's
        // view tree lifecycle.
        dialogContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        dialogContainer.setContent {
            // Remembered inside this container only, so hiding one prompt leaves any other
            // container's prompt showing.
            val shown = remember { mutableStateOf(true) }
            if (shown.value) {
                DranozaAlertDialog(
                    tag = SOFT_UPDATE_ALERT,
                    title = data.title,
                    annotatedText = data.htmlBodyText,
                    confirmText = data.okText,
                    cancelText = if (data.updateType == UpdateType.SOFT) data.dismissText else null,
                    onConfirm = {
                        viewModel.onBottomSheetAction(BottomSheetAction.CONFIRM)
                        shown.value = false
                        (dialogContainer.parent as? ViewGroup)?.removeView(dialogContainer)
                        redirectToAppPlayMarketPage()
                    },
                    onCancel = {
                        viewModel.onBottomSheetAction(BottomSheetAction.CANCEL)
                        shown.value = false
                        (dialogContainer.parent as? ViewGroup)?.removeView(dialogContainer)
                    },
                    dismissable = data.updateType == UpdateType.SOFT
                )
            }
        }
    }

    private fun redirectToAppPlayMarketPage() {
        // Outside release builds only a message is shown, so testers stay in the app.
        if (featureSwitch.isReleaseBuild()) {
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=com.zc.android")))
        } else {
            showMessage(getString(R.string.home_update_available))
        }
    }

    /**
     * Opens a destination of the home graph that no tab owns (maintenance, rewards intro). A graph
     * without that destination leaves the current screen as it is.
     */
    private fun navigateToDestination(@IdRes destinationId: Int) {
        // Checking the node first avoids the IllegalArgumentException that navigate throws for an
        // id missing from the graph.
        if (navController.graph.findNode(destinationId) != null) {
            navController.navigate(destinationId)
        }
    }

    private fun restartAtLauncher() {
        // Clearing the task means back cannot return to a signed-in screen.
        startActivity(
            Intent(this, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
    // endregion

    // region target screen
    private fun handleIntent(intent: Intent) {
        // An Axle redirect link is handed to the screens that wait for it and routes nothing else.
        if (viewModel.handleAxleLink(intent.data)) return

        // A missing extra, or one of another type, falls back to DEFAULT.
        val targetScreen = intent.serializableExtra<TargetScreen>(BUNDLE_TARGET_SCREEN) ?: TargetScreen.DEFAULT
        val currentTrip = intent.serializableExtra<Trip>(BUNDLE_CURRENT_TRIP)
        val queryString = intent.getStringExtra(BUNDLE_DEEPLINK_QUERY_STRING)

        // Kotlin requires an exhaustive when over the enum here, so a new TargetScreen value must
        // be given a branch.
        when (targetScreen) {
            TargetScreen.DRIVE -> showDriveTabAfterDelay()
            // Goes through the args overload so the Drive tab gets the flag that shows the
            // late-return bottom sheet.
            TargetScreen.DRIVE_LATE_RETURN ->
                navigateToBottomTab(BottomNavigationScreen.DRIVE, bundleOf(SHOW_LATE_RETURN_BOTTOM_SHEET to true))
            TargetScreen.DO_NEARBY_SEARCH,
            TargetScreen.SEARCH,
            TargetScreen.REVIEW_AND_RESERVE -> navigateToBottomTab(BottomNavigationScreen.SEARCH)
            TargetScreen.MY_TRIPS,
            TargetScreen.MY_TRIPS_COMPLETED -> navigateToBottomTab(BottomNavigationScreen.TRIPS)
            TargetScreen.EDIT_TRIP -> {
                navigateToBottomTab(BottomNavigationScreen.TRIPS)
                // A trip in the intent wins; otherwise the saved trip is used, and with neither
                // the Trips root stays shown.
                val trip = currentTrip ?: savedReservationHelper.getTrip()
                if (trip != null) {
                    navController.navigate(
                        MyTripsFragmentDirections.actionTripsToEditTrip(DEEP_LINK_SOURCE, trip, fromAxleBanner = false)
                    )
                }
            }
            TargetScreen.NEW_TRIP_CREATION -> {
                val reservation = intent.serializableExtra<Trip>(NEW_TRIP)
                // With the trip present, the view model saves it together with the location name
                // and drop-off position, and no tab is selected here; without it, Trips opens.
                if (reservation != null) {
                    viewModel.saveReservationWithLocation(
                        reservation,
                        intent.getStringExtra(LOCATION_NAME),
                        intent.serializableExtra<GeoPosition>(BUNDLE_FLEX_ESTIMATE_DROP_OFF_POSITION),
                        false
                    )
                } else {
                    navigateToBottomTab(BottomNavigationScreen.TRIPS)
                }
            }
            TargetScreen.TRIP_COMPLETED -> {
                navigateToBottomTab(BottomNavigationScreen.TRIPS)
                // With no trip in the intent, only the Trips root is shown.
                currentTrip?.let { viewModel.fetchTripDetails(it.reservationId, true) }
            }
            TargetScreen.REWARDS -> navigateToBottomTab(BottomNavigationScreen.REWARDS)
            TargetScreen.REWARDS_HISTORY -> {
                navigateToBottomTab(BottomNavigationScreen.REWARDS)
                // Pushed after the tab switch so that back from history returns to the Rewards
                // root.
                navController.navigate(RewardsFragmentDirections.actionRewardsToRewardsHistory())
            }
            TargetScreen.COMPLETED_CHALLENGE -> {
                navigateToBottomTab(BottomNavigationScreen.SEARCH)
                // queryString may be null when the intent carried no query.
                viewModel.checkCompletedChallenge(queryString)
            }
            TargetScreen.ACCOUNT -> navigateToBottomTab(BottomNavigationScreen.ACCOUNT)
            // Selects no tab and only asks the view model for the notification status.
            TargetScreen.NOTIFICATIONS -> viewModel.checkNotificationStatus()
            TargetScreen.DAMAGE_PROTECTION -> {
                navigateToBottomTab(BottomNavigationScreen.ACCOUNT)
                showDamageProtectionWebPage()
            }
            // For example, when a saved trip exists the Drive tab opens, and otherwise Search
            // does.
            TargetScreen.DEFAULT -> navigateToBottomTab(
                if (savedReservationHelper.getTrip() != null) BottomNavigationScreen.DRIVE else BottomNavigationScreen.SEARCH
            )
        }
    }

    /**
     * Waits [DELAY_BOTTOM_NAVIGATION_MENU_SELECTED] ms before the Drive tab is selected.
     */
    private fun showDriveTabAfterDelay() {
        // lifecycleScope cancels the delay if the activity is destroyed, so the tab switch never
        // runs on a dead activity.
        lifecycleScope.launch {
            delay(DELAY_BOTTOM_NAVIGATION_MENU_SELECTED)
            navigateToBottomTab(BottomNavigationScreen.DRIVE)
        }
    }

    /**
     * Opens the damage protection page signed in; the no-browser alert shows when it can't open.
     */
    private fun showDamageProtectionWebPage() {
        lifecycleScope.launch {
            if (!webRedirectHelper.openAuthenticatedUrl(this@HomeActivity, webRedirectHelper.damageProtectionUrl)) {
                showNoBrowserAlert()
            }
        }
    }
    // endregion

    /**
     * Builds the intent that opens home on a given [TargetScreen].
     */
    class IntentBuilder(private val context: Context) {
        /**
         * Defaults: DEFAULT target, no trip, no query, and an intent that reuses the current task.
         */
        private var targetScreen: TargetScreen = TargetScreen.DEFAULT
        private var currentTrip: Trip? = null
        private var queryString: String? = null
        private var newTask: Boolean = false

        fun targetScreen(targetScreen: TargetScreen) = apply { this.targetScreen = targetScreen }

        fun currentTrip(currentTrip: Trip?) = apply { this.currentTrip = currentTrip }

        fun queryString(queryString: String?) = apply { this.queryString = queryString }

        fun asNewTask() = apply { newTask = true }

        fun build(): Intent = Intent(context, HomeActivity::class.java).apply {
            // TargetScreen is stored as a Serializable extra and read back with serializableExtra.
            putExtra(BUNDLE_TARGET_SCREEN, targetScreen)
            currentTrip?.let { putExtra(BUNDLE_CURRENT_TRIP, it) }
            queryString?.let { putExtra(BUNDLE_DEEPLINK_QUERY_STRING, it) }
            // A new task clears every activity; otherwise CLEAR_TOP with SINGLE_TOP removes the
            // screens above an existing home and delivers the intent to onNewIntent.
            if (newTask) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            } else {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }

    companion object {
        /**
         * Keys for extras that only this activity writes and reads.
         */
        private const val NOTIFICATION_SETTINGS_EXTRA = "NOTIFICATION_SETTINGS_EXTRAR"
        private const val SOFT_UPDATE_ALERT = "SOFT_UPDATE_ALERT"
        private const val DEEP_LINK_SOURCE = "Deep Link"
        private const val NEW_TRIP = "NEW_TRIP"
        private const val LOCATION_NAME = "LOCATION_NAME"

        /**
         * Opens home on top of the current task.
         */
        @JvmStatic
        @JvmOverloads
        fun launchHome(
            context: Context,
            targetScreen: TargetScreen,
            currentTrip: Trip? = null,
            queryString: String? = null
        ) {
            // Without asNewTask, an existing home instance is reused and handles the target in
            // onNewIntent.
            context.startActivity(
                IntentBuilder(context)
                    .targetScreen(targetScreen)
                    .currentTrip(currentTrip)
                    .queryString(queryString)
                    .build()
            )
        }

        /**
         * Opens home as a new task, clearing every screen below it.
         */
        @JvmStatic
        @JvmOverloads
        fun launchHomeAsNewTask(
            context: Context,
            targetScreen: TargetScreen,
            currentTrip: Trip? = null,
            queryString: String? = null
        ) {
            context.startActivity(
                IntentBuilder(context)
                    .targetScreen(targetScreen)
                    .currentTrip(currentTrip)
                    .queryString(queryString)
                    .asNewTask()
                    .build()
            )
        }

        /**
         * Restarts home after a booking so the new trip is saved and shown (Drive tab when it can
         * be picked up now, otherwise its details on the Trips tab).
         */
        @JvmStatic
        fun restartHomeWithNewTrip(context: Context, reservation: ReservationNew) {
            // The trip extras are added after build, next to the builder's own extras, under keys
            // that the NEW_TRIP_CREATION branch reads.
            val intent = IntentBuilder(context)
                .targetScreen(TargetScreen.NEW_TRIP_CREATION)
                .asNewTask()
                .build()
                .putExtra(NEW_TRIP, reservation.trip)
                .putExtra(LOCATION_NAME, reservation.locationName)
                .putExtra(BUNDLE_FLEX_ESTIMATE_DROP_OFF_POSITION, reservation.dropOffPosition)
            context.startActivity(intent)
        }

        /**
         * On API 33 and up the typed overload is used; below that, a safe cast turns a value of
         * the wrong type into null instead of throwing.
         */
        @Suppress("DEPRECATION")
        private inline fun <reified T : Serializable> Intent.serializableExtra(key: String): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra(key, T::class.java)
            } else {
                getSerializableExtra(key) as? T
            }
    }
}

