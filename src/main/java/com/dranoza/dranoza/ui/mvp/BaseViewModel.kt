/*
 * Base view model for the MVP screens. It takes its shared services from BaseViewModelTools,
 * reports a screen view and registers on the Otto bus while it is being constructed, and turns
 * requests from subclasses into one-shot action events that the screen observes: messages,
 * navigation, finishing, bottom sheets, the dialer, custom tabs and permissions. Rx work started
 * through subscribe, manage or postDelayed goes into one composite. onCleared cancels that
 * composite and unregisters from the bus. checkInitialized makes sure initialize runs only once
 * per instance.
 */
package com.dranoza.dranoza.ui.mvp

import com.dranoza.dranoza.tracking.trackingScreen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.squareup.otto.Bus
import com.dranoza.libui.livedata.CompletableLiveEvent
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ViewModelPermissionsHelper
import com.dranoza.dranoza.api.rest.GenericFailure
import com.dranoza.dranoza.helpers.BottomSheetHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.shared.BottomSheetData
import java.util.concurrent.TimeUnit
import kotlin.Result
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

open class BaseViewModel(
    tools: BaseViewModelTools
) : ViewModel() {

    /**
     * Only initialize sets this flag. A subclass that overrides initialize without calling super
     * leaves it false, so checkInitialized would run initialize again on every call.
     */
    private var initialized = false

    protected val tracker = tools.tracker

    protected val bus = tools.bus

    protected val schedulerFactory = tools.rxSchedulerFactory

    protected val resourceHelper = tools.resourceHelper

    protected val bottomSheetHelper = tools.bottomSheetHelper

    open fun checkInitialized(intent: Intent) {
        if (!initialized) {
            initialize(intent)
        }
    }

    open fun initialize(intent: Intent) {
        initialized = true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the composite stops every subscription added through manage, subscribe or
        // postDelayed. An RxJava CompositeSubscription also unsubscribes at once anything added to
        // it after this point.
        unsubscribe()
        // Pairs with the registration in the init block.
        bus.unregister(this)
    }

    open fun navigateUp() {
        // Ends the screen with result code 87 through the same event that finishWithResult uses.
        finishWithResult(87)
    }

    open fun onPermissionsState(permissions: Array<String>, permissionsState: PermissionsState) {
        reactivePermissionsHelper.onPermissionsState(permissions, permissionsState)
    }

    /**
     * Returns false, meaning the result was not handled, unless a subclass overrides it.
     */
    open fun onNavigationResult(
        requestCode: Int,
        resultCode: Int,
        data: Uri?,
        savedState: Bundle?
    ): Boolean = false

    fun finishWithNavigationResult(result: NavigationResult) {
        actionFinishWithNavigationResult.value = result
    }

    fun showMessage(message: String) {
        actionShowMessage.value = message
    }

    fun finishWithResult(resultCode: Int) {
        actionFinishWithResult.value = resultCode
    }

    fun finish() {
        actionFinish.call()
    }

    fun showExpiredLicense(listener: () -> Unit) {
        // Builds the sheet from the fixed license-expired strings and passes the listener in as
        // the button listener.
        val data = bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.license_expired_title,
            promptTextId = R.string.license_expired_message,
            buttonLabelId = R.string.update_license_expired_button,
            buttonListener = listener
        )

        actionShowBottomSheetDialog.postValue(data)
    }

    fun showDelinquent(driverAccount: DriverAccount, listener: () -> Unit) {
        // The billing option's lastFour is passed as the prompt's extra text.
        val data = bottomSheetHelper.getBottomSheetData(
            titleTextId = R.string.review_and_pay_overdue_balance_title,
            promptTextId = R.string.review_and_pay_overdue_balance_prompt,
            promptExtraText = driverAccount.primaryBillingOption.lastFour,
            buttonLabelId = R.string.review_and_pay_update_card_button_label,
            buttonListener = listener
        )

        actionShowBottomSheetDialog.postValue(data)
    }

    fun showPaymentMethodExpired(driverAccount: DriverAccount, listener: () -> Unit) {
        // An empty lastFour picks the update_payment title and the empty-card prompt; for example
        // "" takes this branch, while "4242" takes the else branch with the expired-card title.
        // Both branches use the same button label and listener.
        val data = if (driverAccount.primaryBillingOption.lastFour.isEmpty()) {
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.update_payment,
                promptTextId = R.string.review_and_pay_expired_card_prompt_empty_card,
                promptExtraText = driverAccount.primaryBillingOption.lastFour,
                buttonLabelId = R.string.review_and_pay_update_card_button_label,
                buttonListener = listener
            )
        } else {
            bottomSheetHelper.getBottomSheetData(
                titleTextId = R.string.review_and_pay_expired_card_title,
                promptTextId = R.string.review_and_pay_expired_card_prompt,
                promptExtraText = driverAccount.primaryBillingOption.lastFour,
                buttonLabelId = R.string.review_and_pay_update_card_button_label,
                buttonListener = listener
            )
        }

        actionShowBottomSheetDialog.postValue(data)
    }

    // <editor-fold desc="Subscriptions">
    private val subscriptions = CompositeSubscription()

    /**
     * For subscriptions built elsewhere, with their own schedulers or error handling, so that
     * onCleared still cancels them.
     */
    protected fun manage(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun <T : Any> subscribe(observable: Observable<T>, onNext: (T) -> Unit) {
        // Values are delivered on the main-thread scheduler. Any error is replaced by the generic
        // failure message id, sent through actionShowMessageById, and is not passed to onNext.
        val subscription = observable
            .observeOn(schedulerFactory.mainThread())
            .subscribe({ onNext(it) }, { showMessage(GenericFailure.getGenericFailureMessageId()) })

        subscriptions.add(subscription)
    }

    protected fun unsubscribe() {
        subscriptions.unsubscribe()
    }
    // </editor-fold>

    // <editor-fold desc="Block Helpers">
    protected fun track(action: Tracker.TrackableAction) {
        tracker.track(action)
    }

    /**
     * All track overloads forward unchanged to the tracker; they differ only in how the custom
     * attributes are passed.
     */
    protected fun track(attribute: Tracker.TrackableAction, vararg customAttributes: EventAttribute) {
        tracker.track(attribute, *customAttributes)
    }

    protected fun track(
        attribute: Tracker.TrackableAction,
        customAttributes: List<EventAttribute>
    ) {
        tracker.track(attribute, customAttributes)
    }

    protected fun track(attribute: Tracker.TrackableAction, customAttributes: Map<String, Any>) {
        tracker.track(attribute, customAttributes)
    }

    protected fun post(event: Any) {
        bus.post(event)
    }

    protected fun showMessage(messageId: Int) {
        actionShowMessageById.value = messageId
    }

    protected fun showError(errorMessage: String) {
        // An empty errorMessage falls back to the generic failure message id, so this path does
        // not emit a blank string.
        if (errorMessage.isEmpty()) {
            showMessage(GenericFailure.getGenericFailureMessageId())
        } else {
            showMessage(errorMessage)
        }
    }

    fun doNavigationRequest(navigationRequest: NavigationRequest) {
        actionNavigate.value = navigationRequest
    }

    fun showBottomSheet(bottomSheetData: BottomSheetData) {
        actionShowBottomSheetDialog.postValue(bottomSheetData)
    }

    fun hideBottomSheet() {
        actionHideBottomSheetDialog.call()
    }

    protected fun openCustomTabsUrl(url: String) {
        actionOpenCustomTabsUrl.value = url
    }

    protected fun openDialer(number: String?) {
        // A null number is still wrapped as a success, so observers receive Result.success(null)
        // rather than a failure.
        actionOpenDialer.value = Result.success(number)
    }
    // </editor-fold>

    // <editor-fold desc="Actions">
    val actionShowMessage = SingleLiveEvent<String>()

    val actionShowMessageById = SingleLiveEvent<Int>()

    val actionNavigate = SingleLiveEvent<NavigationRequest>()

    val actionOpenCustomTabsUrl = SingleLiveEvent<String>()

    val actionOpenDialer = SingleLiveEvent<Result<String?>>()

    val actionFinishWithResult = SingleLiveEvent<Int>()

    val actionFinishWithNavigationResult = SingleLiveEvent<NavigationResult>()

    /**
     * SingleLiveAction entries carry no payload and are fired with call(), or later through
     * postDelayed.
     */
    val actionFinish = SingleLiveAction()

    val actionRequestPermissions = CompletableLiveEvent<PermissionsRequest>()

    val actionRequestPermissionsViaSettings = CompletableLiveEvent<PermissionsRequest>()

    val actionPermissionsState = SingleLiveEvent<Array<String>>()

    val actionShowNoInternetDialog = SingleLiveAction()

    val actionShowBottomSheetDialog = SingleLiveEvent<BottomSheetData>()

    val actionShowAccountSuspendedDialog = SingleLiveAction()

    val actionHideBottomSheetDialog = SingleLiveAction()

    val showStatusErrorAction = SingleLiveEvent<String>()

    val showUpdateLicencePage = SingleLiveAction()

    /**
     * Declared after actionPermissionsState because Kotlin runs property initializers in source
     * order; declared earlier, it would receive an uninitialized field.
     */
    protected val reactivePermissionsHelper =
        ViewModelPermissionsHelper(actionPermissionsState)

    // </editor-fold>

    init {
        // This block comes after every property declaration, so the tracker, the bus and the
        // action fields already exist here. Subclass properties are not yet initialized while the
        // base constructor registers with the bus.
        trackScreenView()
        bus.register(this)
    }

    protected fun trackScreenView() {
        // trackingScreen() looks up the runtime subclass, so each screen is reported under its own
        // class.
        tracker.trackScreenView(trackingScreen())
    }

    /**
     * Emits once after delayMillis on the main scheduler and then fires the action. Because it
     * goes through subscribe, a pending delay is cancelled by onCleared. For example,
     * postDelayed(300) fires about 300 ms later unless the view model is cleared first.
     */
    protected fun SingleLiveAction.postDelayed(delayMillis: Long) {
        val observable = Observable
            .just(Unit)
            .delay(delayMillis, TimeUnit.MILLISECONDS, schedulerFactory.mainThread())

        subscribe(observable) { call() }
    }
}
