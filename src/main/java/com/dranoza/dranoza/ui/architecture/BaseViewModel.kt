/*
 * Base ViewModel that turns requests into one-shot events (messages, navigation, finishing,
 * permissions, dialer, custom tabs, bottom sheets and alerts) for the hosting Activity or Fragment
 * to observe and act on. It builds bottom-sheet content for payment, license and overdue-balance
 * states from a DriverAccount and forwards analytics calls to the Tracker. Rx work started through
 * subscribe is delivered on the main-thread scheduler, and its subscriptions are collected in one
 * CompositeSubscription that is unsubscribed when onCleared runs. A screen view is tracked at
 * construction. initialize is meant to run once, guarded by checkInitialized.
 */
package com.dranoza.dranoza.ui.architecture

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ViewModelPermissionsHelper
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.model.Cost
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.TrackedScreen
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.trackingScreen
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BaseViewModel(
    tools: BaseViewModelTools
) : ViewModel() {

    /**
     * Only the base initialize sets this flag. An override that does not call super leaves it
     * false, and checkInitialized will then call initialize again.
     */
    private var initialized = false
    open val savedStateHandle: SavedStateHandle? = null

    protected val schedulerFactory: RxSchedulerFactory = tools.rxSchedulerFactory
    val resourceHelper: ResourceHelper = tools.resourceHelper
    val bottomSheetHelper: BottomSheetHelper = tools.bottomSheetHelper
    val tracker: Tracker = tools.tracker

    val actionShowMessage = SingleLiveEvent<String>()
    val actionShowErrorMessage = SingleLiveEvent<String>()
    val actionShowMessageById = SingleLiveEvent<Int>()
    val actionShowErrorMessageById = SingleLiveEvent<Int>()
    val actionNavigate = SingleLiveEvent<NavigationRequest>()
    val actionOpenCustomTabsUrl = SingleLiveEvent<String>()
    /**
     * Wrapped in a Result so the observer gets the number, which may be null. openDialer only ever
     * posts a success value.
     */
    val actionOpenDialer = SingleLiveEvent<Result<String?>>()
    val actionFinishWithResult = SingleLiveEvent<Int>()
    val actionFinishWithNavigationResult = SingleLiveEvent<NavigationResult>()
    val actionFinish = SingleLiveAction()
    val actionRequestPermissions = CompletableLiveEvent<PermissionsRequest>()
    val actionRequestPermissionsViaSettings = CompletableLiveEvent<PermissionsRequest>()
    val actionPermissionsState = SingleLiveEvent<Array<String>>()
    val actionShowNoInternetDialog = SingleLiveAction()
    val actionHideBottomSheetDialog = SingleLiveAction()
    val actionGoToSettingScreen = SingleLiveAction()
    val showAdyenPaymentDialogAction = SingleLiveEvent<NavigationRequest>()
    val actionNavigateToHelpCenter = SingleLiveAction()

    val eventShowBottomSheetDialog = SingleLiveEvent<BottomSheetData>()
    val eventShowAlertDialog = SingleLiveEvent<AlertDialogData>()

    /**
     * Still used by subscribe, manage and unsubscribe. It is the single store for every
     * subscription this ViewModel cleans up.
     */
    @Deprecated(message = "Use 'put(disposable: Disposable)' instead")
    private val subscriptions = CompositeSubscription()

    /**
     * Read by trackScreenResumed. trackScreenView does not use it and calls trackingScreen()
     * directly.
     */
    open var trackingScreenFullstory: TrackedScreen = trackingScreen()

    /**
     * Built around actionPermissionsState so the helper reports permission arrays through that
     * event.
     */
    val reactivePermissionsHelper = ViewModelPermissionsHelper(actionPermissionsState)

    init {
        // Runs during construction, so every instance tracks one screen view before initialize is
        // ever called.
        trackScreenView()
    }

    /**
     * Call-back method for activity/fragment lifecycle events
     *
     * @param intent an intent for received Activity/Fragment start request
     */
    open fun initialize(intent: Intent) {
        initialized = true
    }

    open fun checkInitialized(intent: Intent) {
        // Makes repeated lifecycle calls with the same intent harmless once initialization has
        // happened.
        if (!initialized) {
            initialize(intent)
        }
    }


    /**
     * ERROR-level deprecation makes Kotlin calls to manage fail to compile. Subscriptions should
     * go through subscribe, which adds to the same composite.
     */
    @kotlin.Deprecated(message = "Use 'put(disposable: Disposable)' instead", level = DeprecationLevel.ERROR)
    /**
     * Puts in a batch of all the subscriptions that needs to be unsubscribed when this ViewModel
     * is cleared
     *
     * Usage inside a ViewModel class:
     * ```
     * manage(observable.subscribe { doStuff() })
     * ```
     *
     * @param subscription a subscription that will have subscribed during the lifetime of this
     * object that we want to do housekeeping on later
     */
    fun manage(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /**
     * Sends a navigation request down to the associated Activity/Fragment
     *
     * @param navigationRequest a wrapper for all the info needed to start an Activity/Fragment
     */
    fun doNavigationRequest(navigationRequest: NavigationRequest) {
        actionNavigate.postValue(navigationRequest)
    }

    open fun finish() {
        actionFinish.call()
    }

    fun finishWithResult(resultCode: Int) {
        actionFinishWithResult.postValue(resultCode)
    }

    /**
     * The base version handles no results and returns false. Subclasses override it to accept the
     * results they care about.
     */
    open fun onNavigationResult(requestCode: Int, resultCode: Int, uri: Uri?, data: Bundle?): Boolean {
        return false
    }

    open fun navigateUp() {
        // Goes through finishWithResult with the fixed code 87 instead of actionFinish, so the
        // host is handed a result code when the user navigates up.
        finishWithResult(87)
    }

    /**
     * Convenience type-safe call-back for receiving permissions grant result with custom messages
     * mapping support. Should override for providing proper error message mapping and permission
     * data management
     *
     * @param permissions a list of asked permissions
     * @param permissionsState a state of asked permissions
     */
    open fun onPermissionsState(permissions: Array<String>, permissionsState: PermissionsState) {
        // Overrides should call super, or the reactive helper never learns the permission outcome.
        reactivePermissionsHelper.onPermissionsState(permissions, permissionsState)
    }

    //region Activity Helpers

    fun showMessage(message: String) {
        actionShowMessage.postValue(message)
    }

    fun showMessage(@StringRes messageResId: Int) {
        // Uses setValue, while the String overloads use postValue.
        actionShowMessageById.setValue(messageResId)
    }

    fun showErrorMessage(message: String?) {
        // A null or empty message, as judged by nullOrEmpty, is replaced with the generic failure
        // text, for example a null Throwable message from subscribe. Any other text, such as
        // "Timeout", is posted unchanged.
        actionShowErrorMessage.postValue(if (message.nullOrEmpty()) resourceHelper.getGenericFailureMessage() else message)
    }

    open fun createOverdueBannerDescription(account: DriverAccount): String {
        // Owners and admins get a text listing their balances. With four balances only the first
        // three are shown. Non-owners, and owners with an empty balances list, fall through to the
        // driver text.
        return if (account.isOwnerOrAdmin && account.balances.size >= 3) {
            // Owner and 3 or more currencies
            val formattedPrice1 = createShortFormattedCostValue(account.balances[0])
            val formattedPrice2 = createShortFormattedCostValue(account.balances[1])
            val formattedPrice3 = createShortFormattedCostValue(account.balances[2])

            resourceHelper.getString(
                R.string.balance_3_overdue_banner_owner_text,
                formattedPrice1, formattedPrice2, formattedPrice3
            )
        } else if (account.isOwnerOrAdmin && account.balances.size == 2) {
            // Owner and 2 currencies
            val formattedPrice1 = createShortFormattedCostValue(account.balances[0])
            val formattedPrice2 = createShortFormattedCostValue(account.balances[1])

            resourceHelper.getString(
                R.string.balance_2_overdue_banner_owner_text,
                formattedPrice1, formattedPrice2
            )
        } else if (account.isOwnerOrAdmin && account.balances.size == 1) {
            // Owner and 1 currency
            val formattedPrice1 = createShortFormattedCostValue(account.balances[0])

            resourceHelper.getString(R.string.balance_1_overdue_banner_owner_text, formattedPrice1)
        } else {
            // Driver with Overdue balance
            resourceHelper.getString(R.string.balance_overdue_banner_driver_text)
        }
    }

    /**
     * "GBP" uses the UK format, "CAD" the Canadian format, and any other non-null code, such as
     * "EUR", the US format. A null currencyIso gives an empty string through orEmpty.
     */
    fun createShortFormattedCostValue(cost: Cost) = cost.currencyIso
        ?.let {
            if (it == "GBP") {
                resourceHelper.getString(R.string.cost_uk_short_format, cost.price)
            } else {
                if (it == "CAD") {
                    resourceHelper.getString(R.string.cost_ca_short_format, cost.price)
                } else {
                    resourceHelper.getString(R.string.cost_us_short_format, cost.price)
                }
            }
        }.orEmpty()

    fun showNoPaymentMethod(listener: () -> Unit, @StringRes promptTextId: Int = R.string.review_and_pay_no_payment_method) {
        // promptExtraText is passed as an empty string because this prompt needs no extra text.
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.update_payment,
                promptTextId = promptTextId,
                promptExtraText = "",
                buttonLabelId = R.string.update_payment_method_button,
                buttonListener = listener,
            )
        )
    }

    fun showPaymentMethodExpired(driverAccount: DriverAccount, listener: () -> Unit) {

        val bottomSheetData: BottomSheetData?

        if (!driverAccount.isOwnerOrAdmin) {
            bottomSheetData = bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.not_authorize_payment,
                promptTextId = R.string.authentication_failure_non_owner_message,
                buttonLabelId = R.string.dialog_got_it,
            )
        } else {
            bottomSheetData = when {
                // An owner with no last four digits on file gets the update-payment prompt.
                // Otherwise the expired-card title and prompt show those digits.
                driverAccount.primaryBillingOption.lastFour.isEmpty() -> {

                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.update_payment,
                        promptExtraText = driverAccount.primaryBillingOption.lastFour,
                        promptTextId = R.string.review_and_pay_expired_card_prompt_empty_card,
                        buttonLabelId = R.string.update_payment_method_button,
                        buttonListener = listener,
                    )
                }
                else -> {
                    bottomSheetHelper.getBottomSheetData(
                        titleTextId = R.string.review_and_pay_expired_card_title,
                        promptExtraText = driverAccount.primaryBillingOption.lastFour,
                        promptTextId = R.string.review_and_pay_expired_card_prompt,
                        buttonLabelId = R.string.update_payment_method_button,
                        buttonListener = listener,
                    )
                }
            }
        }
        showBottomSheet(bottomSheetData)
    }

    fun showExpiredLicense(listener: () -> Unit) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.license_expired_title,
                promptTextId = R.string.license_expired_message,
                buttonLabelId = R.string.update_license_expired_button,
                buttonListener = listener,
            )
        )
    }

    /**
     * Owners see the multi-currency description and a pay button wired to listener. Non-owners see
     * the driver text and a got-it button with a null listener.
     */
    fun showOverDueBalanceSheet(driverAccount: DriverAccount, listener: () -> Unit) {
        showBottomSheet(
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.review_and_pay_overdue_balance_title,
                promptDescription = if (driverAccount.isOwnerOrAdmin)
                    createOverdueBannerDescription(driverAccount)
                else
                    resourceHelper.getString(R.string.balance_overdue_banner_driver_text),
                buttonLabelId = if (driverAccount.isOwnerOrAdmin)
                    R.string.activity_review_and_pay_title
                else R.string.got_it,
                buttonListener = if (driverAccount.isOwnerOrAdmin) listener else null
            )
        )
    }

    //endregion Activity Helpers

    //region Reactive Tracking Methods

    fun composeViewTracking(screen: TrackedScreen, start: Boolean) {
        // Forwards the screen and a start or stop flag for composable screens that have no
        // Activity lifecycle of their own.
        tracker.trackFullstoryComposeView(screen, start)
    }

    fun trackScreenResumed() {
        // Uses the overridable trackingScreenFullstory, so subclasses can report a different
        // screen here than the one tracked at construction.
        tracker.trackFullstoryScreenResumed(trackingScreenFullstory)
    }

    fun trackScreenPaused() {
        tracker.trackFullstoryScreenPaused()
    }

    open fun trackScreenView() {
        tracker.trackScreenView(trackingScreen())
    }

    fun track(action: Tracker.TrackableAction) {
        tracker.track(action)
    }

    fun track(action: Tracker.TrackableAction, vararg customAttributes: EventAttribute) {
        // The spread operator passes the varargs on as separate attributes rather than as a single
        // array.
        tracker.track(action, *customAttributes)
    }

    fun track(action: Tracker.TrackableAction, customAttributes: Map<String, Any?>) {
        tracker.track(action, customAttributes)
    }

    fun track(action: Tracker.TrackableAction, customAttributes: List<EventAttribute>) {
        tracker.track(action, customAttributes)
    }

    //endregion Reactive Tracking Methods

  //region Reactive Bottom/AlertDialog
    fun showBottomSheet(bottomSheetData: BottomSheetData) {
        // Bottom sheets and alerts both go through events, so the ViewModel never holds a Fragment
        // or FragmentManager.
        eventShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun hideBottomSheet() {
        actionHideBottomSheetDialog.call()
    }

    fun showAlert(data: AlertDialogData) {
        eventShowAlertDialog.postValue(data)
    }

    //endregion Reactive Bottom/AlertDialog

    public override fun onCleared() {
        // Releases every subscription added through subscribe or manage, including pending
        // postDelayed timers.
        super.onCleared()
        unsubscribe()
    }

    fun showAccountSuspendedAlert() {
        // The cancel button is labelled "learn more" and opens the help center. Confirm only
        // closes the alert. The fixed tag identifies this alert.
        val data = AlertDialogData(
            tag = "ACCOUNT_SUSPENDED_ALERT",
            title = resourceHelper.getString(R.string.account_suspended_dialog_title),
            message = resourceHelper.getString(R.string.account_suspended_dialog_message),
            confirmLabel = resourceHelper.getString(R.string.account_suspended_dialog_got_it_botton),
            cancelLabel = resourceHelper.getString(R.string.account_suspended_dialog_learn_more_button),
            cancelable = true,
            cancelAction = { actionNavigateToHelpCenter.call() }
        )
        showAlert(data)
    }

    fun openDialer(memberServicePhoneNumber: String?) {
        actionOpenDialer.postValue(Result.success(memberServicePhoneNumber))
    }

    fun openCustomTabsUrl(url: String) {
        actionOpenCustomTabsUrl.postValue(url)
    }

    /**
     * Results are delivered on the main-thread scheduler. Any error is passed to showErrorMessage
     * with the throwable's message, so a null message shows the generic failure text. The default
     * onNext ignores items.
     */
    fun <T> subscribe(
        observable: Observable<T>,
        onNext: (T) -> Unit = {},
    ) {
        val subscription = observable
            .observeOn(schedulerFactory.mainThread())
            .subscribe({ onNext(it) }, { showErrorMessage(it.message) })
        // Adding the subscription to the composite is what lets onCleared cancel work that is
        // still running.
        subscriptions.add(subscription)
    }

    /**
     * Declared as a member extension, so it can only be called within a ViewModel. After delay
     * milliseconds it emits one Unit on the main scheduler and then fires the action. For example,
     * 500 fires after half a second unless the ViewModel is cleared first.
     */
    fun SingleLiveAction.postDelayed(delay: Long) {
        subscribe(
            observable = Observable
                .just(Unit)
                .delay(delay, TimeUnit.MILLISECONDS, schedulerFactory.mainThread()),
            onNext = { call() },
        )
    }

    fun unsubscribe() {
        // An RxJava 1 CompositeSubscription stays unsubscribed once this runs, so any subscription
        // added later through subscribe is unsubscribed right away.
        subscriptions.unsubscribe()
    }

}
