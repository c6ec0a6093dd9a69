/*
 * Shows the review-and-pay screen, where a user checks a chosen vehicle, its time window, its cost
 * estimate and the payment account, picks protection options, adds a memo and books. The activity
 * reads its inputs from the launching Intent, hands them to the presenter, then only draws
 * whatever ReviewAndPayViewState the presenter publishes. Clicks, dialog callbacks and memo edits
 * are sent back to the presenter. One-off presenter actions open dialogs, the birthdate picker or
 * messages. A successful booking ends the activity with the new trip in its result Intent.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.google.android.material.snackbar.Snackbar
import com.dranoza.libui.afterTextChanged
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.BirthdayPickerHelper
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.getSmallCardImage
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.model.Estimate
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.shared.ApiServerAuthority
import com.dranoza.dranoza.ui.book.UrgencyMessagingViewHelper
import com.dranoza.dranoza.ui.book.availability.ReservationActionFailedDialog
import com.dranoza.dranoza.ui.book.dialogs.AccountLockedDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.AccountLockedDialogHost
import com.dranoza.dranoza.ui.book.dialogs.RegistrationMessageDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.RetriesRemainingDialogFragment
import com.dranoza.dranoza.ui.book.dialogs.RetriesRemainingDialogHost
import com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIConfirmationDialog
import com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions.ALIConfirmationDialogHost
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.widgets.ScreenListEditText

import javax.inject.Inject
import javax.inject.Provider

import org.joda.time.DateTime

/**
 * The host interfaces are the callbacks used by the dialogs this screen opens; each override below
 * only forwards to the presenter or to a local method.
 */
class ReviewAndPayActivity : BaseMvpActivity<ReviewAndPayPresenter>(), OnMemoListener,
    AccountLockedDialogHost,
    RetriesRemainingDialogHost,
    DamageProtectionPurchaseHost,
    ALIConfirmationDialogHost {
    @Inject
    override lateinit var viewModelProvider: Provider<ReviewAndPayPresenter>

    @Inject
    lateinit var birthdayPickerDialogHelper: BirthdayPickerHelper

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var imageHelper: ImageHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject
    lateinit var urgencyMessagingViewHelper: UrgencyMessagingViewHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var apiServerAuthority: ApiServerAuthority

    /**
     * Read in onCreate and used again when building the success result, so it must be set before
     * finishWithSuccess runs.
     */
    lateinit var selectionDetails: SearchSelectionDetails
    /**
     * Holds the dialog returned by the birthday picker helper; it is only written in
     * verifyBirthdate.
     */
    private var birthdatePicker: Dialog? = null
    /**
     * Null when the launcher passed no waiver; in that case the damage protection purchase dialog
     * is never shown.
     */
    private var premiumWaiver: DamageWaiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = this.getString(R.string.activity_review_and_pay_title)
        setContentView(R.layout.activity_review_and_pay)
        val toolbar: Toolbar = findViewById(R.id.review_and_pay_toolbar)
        setSupportActionBar(toolbar)
        // setSupportActionBar has just installed the toolbar, so the non-null assertion holds
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing or mistyped extra makes these casts throw, because each target type is
        // non-null. The one exception is the waiver, whose nullable cast lets it be absent.
        selectionDetails =
            intent.getSerializableExtra(SELECTION_DETAILS_EXTRA) as SearchSelectionDetails
        val costEstimate = intent.getSerializableExtra(COST_ESTIMATE_EXTRA) as Estimate
        premiumWaiver = intent.getSerializableExtra(PREMIUM_WAIVER_EXTRA) as DamageWaiver?
        val startTime = intent.getSerializableExtra(TRIP_START_TIME_EXTRA) as DateTime
        val endTime = intent.getSerializableExtra(TRIP_END_TIME_EXTRA) as DateTime

        // The presenter gets every input before listeners or observers are attached, so any click
        // or observed state already has an initialized presenter behind it.
        viewModel.initialize(selectionDetails, costEstimate, premiumWaiver, startTime, endTime)

        setupListeners()
        inject(findViewById<EstimateDetailsView>(R.id.estimate_details))
        addPresenterObservers()
        configureBookButton()
    }

    /**
     * The helper turns the hotspot view count into a triple of banner visibility, message resource
     * and hourglass drawable resource.
     */
    private fun createUrgencyBanner(viewState: ReviewAndPayViewState) {
        val (visibility, messageResource, hourglassResource) = urgencyMessagingViewHelper.setUrgencyBanner(
            viewState.locationHotspotViewCount
        )
        findViewById<View>(R.id.urgency_banner).visibility =
            if (visibility) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.urgency_message).setText(messageResource)
        // The text and icon are set even when the banner is hidden, so both resources must be
        // valid for every count.
        findViewById<ImageView>(R.id.hourglass_urgency).setImageDrawable(
            ContextCompat.getDrawable(
                this,
                hourglassResource
            )
        )
    }

    /**
     * Every option's visibility, checked state and price comes from the view state. Because of
     * this, the checkboxes always show what the presenter last published, not a local toggle.
     */
    private fun updateALIProtectionOptionsBanner(viewState: ReviewAndPayViewState) {

        findViewById<View>(R.id.ali_options_banner).visibility =
            if (viewState.insurancePurchaseFlowIsVisible) View.VISIBLE else View.GONE

        findViewById<ConstraintLayout>(R.id.ali_protection_option).visibility =
            if (viewState.aliOptionIsVisible) View.VISIBLE else View.GONE
        findViewById<AppCompatCheckBox>(R.id.ali_protection_checkbox).isChecked =
            viewState.aliProtectionEnabled
        findViewById<TextView>(R.id.ali_protection_rate).text = viewState.aliProtectionPrice

        findViewById<TextView>(R.id.ali_pdtp_legal_text).visibility =
            if (viewState.protectionOptionLegalTextIsVisible) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.ali_pdtp_legal_text).text = viewState.protectionOptionLegalText

        findViewById<ConstraintLayout>(R.id.damage_protection_option).visibility =
            if (viewState.damageProtectionIsVisible) View.VISIBLE else View.GONE
        (findViewById<ConstraintLayout>(R.id.damage_protection_option) as ViewGroup).isClickable =
            viewState.damageProtectionClickable
        findViewById<AppCompatCheckBox>(R.id.damage_protection_checkbox).isChecked =
            viewState.damageProtectionEnabled
        findViewById<TextView>(R.id.damage_protection_rate).text =
            viewState.damageProtectionPrice

        findViewById<TextView>(R.id.damage_protection_purchase_footer_text).visibility =
            if (viewState.damageProtectionPurchaseFooterIsVisible) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.disclaimer_text).text = viewState.disclaimerText
        // The learn-more span is rebuilt on every state update because this method runs from
        // updateView.
        setUpLearnMoreText()
    }

    /**
     * Uses its own sub-state, so the banner's visibility, enabled flag and icon can change without
     * touching the option rows.
     */
    private fun updateDamageProtectionBanner(viewState: DamageProtectionBannerViewState) {
        findViewById<View>(R.id.damage_protection_banner).visibility =
            if (viewState.visible) View.VISIBLE else View.GONE
        findViewById<View>(R.id.damage_protection_banner).isEnabled = viewState.enabled
        findViewById<ImageView>(R.id.damage_protection_banner_right_icon).setImageDrawable(
            getDrawable(
                viewState.bannerIcon
            )
        )
    }

    /**
     * Called for each view state the presenter emits, and redraws the whole screen from that
     * single object.
     */
    private fun updateView(viewState: ReviewAndPayViewState) {
        findViewById<TextView>(R.id.vehicle_make_model).text = viewState.vehicleMakeModel
        imageHelper.loadImage(
            findViewById(R.id.vehicle_image),
            viewState.vehicleImageUrl,
            R.drawable.vehicle_placeholder
        )
        findViewById<TextView>(R.id.vehicle_location).text = viewState.location
        findViewById<TextView>(R.id.start_time).text = viewState.startTime
        findViewById<TextView>(R.id.booking_time).text = viewState.endTime
        findViewById<View>(R.id.loading_indicator).visibility =
            if (viewState.showLoadingIndicator) View.VISIBLE else View.GONE
        findViewById<EstimateDetailsView>(R.id.estimate_details).update(viewState.estimateViewState)
        findViewById<ScreenListEditText>(R.id.memo_text_entry).hint = viewState.memoDescription
        findViewById<ScreenListEditText>(R.id.memo_text_entry).setInError(viewState.showMemoBoxInErrorState)
        // The same card text and text appearance go to both card views. The two visibility fields
        // from the state choose which of them the user sees.
        val cardNumberView = findViewById<TextView>(R.id.cardNumberView)
        cardNumberView.visibility = viewState.cardNumberViewVisibility
        findViewById<LinearLayout>(R.id.selectedAccountInfo).visibility =
            viewState.accountInfoVisibility
        findViewById<TextView>(R.id.cardNumberView).text = viewState.cardNumberText
        TextViewCompat.setTextAppearance(
            findViewById(R.id.cardNumberView),
            viewState.cardNumberStyle
        )
        findViewById<TextView>(R.id.selectedCardNumberView).text = viewState.cardNumberText
        TextViewCompat.setTextAppearance(
            findViewById(R.id.selectedCardNumberView),
            viewState.cardNumberStyle
        )

        // The small card image is picked from the bank account name, not from the card number.
        findViewById<ImageView>(R.id.cardImage).setImageResource(getSmallCardImage(viewState.bankAccountName))
        findViewById<TextView>(R.id.selectedAccountName).text =
            getString(R.string.selected_card_name, viewState.accountHolderName)
        // When the policy is hidden, the old text is left in place and only the containers below
        // are hidden.
        setCancellationPolicyTextView(
            viewState.showCancellationPolicy,
            viewState.cancellationPolicyText
        )
        findViewById<View>(R.id.cancellation_policy).visibility =
            if (viewState.showCancellationPolicy) View.VISIBLE else View.GONE
        findViewById<View>(R.id.cancellation_spacer).visibility =
            if (viewState.showCancellationPolicy) View.VISIBLE else View.GONE

        createUrgencyBanner(viewState)
        updateDamageProtectionBanner(viewState.damageProtectionBannerViewState)
        updateALIProtectionOptionsBanner(viewState)
    }

    /**
     * super is not called, so leaving the screen by back press is decided by the presenter.
     */
    override fun onBackPressed() {
        viewModel.navigateUp()
    }

    /**
     * The presenter is notified whatever resultCode comes back for this request. All other request
     * codes go to the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result of the payment method edit screen
        if (requestCode == 421) {
            viewModel.onPaymentMethodUpdate()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Puts focus back on the memo entry and opens the keyboard after a delay, so the user can go
     * on typing after the dialog closes.
     */
    override fun onDialogDismissed() {
        findViewById<ScreenListEditText>(R.id.memo_text_entry).requestFocus()
        softKeyboardHelper.showKeyboardAfterDelay(findViewById<ScreenListEditText>(R.id.memo_text_entry))
    }

    override fun onCallDranozaClicked() {
        viewModel.callDranozaClicked()
    }

    /**
     * Ends the screen without calling setResult, so the caller gets the platform's default
     * cancelled result.
     */
    override fun onNotNowClicked() {
        finish()
    }

    /**
     * Opens the birthdate picker again so the user can make another attempt.
     */
    override fun onRetriesRemainingOkClicked() {
        verifyBirthdate()
    }

    override fun showPreAuthenticationFailureDialog(bottomSheetData: BottomSheetData) {
        viewModel.showBottomSheet(bottomSheetData)
    }

    /**
     * The banner click passes false. The presenter's purchase action passes true to mark a launch
     * from the premium stub. Nothing happens when no waiver was supplied.
     */
    private fun showDamageProtectionPurchaseDialog(launchedFromPremiumStub: Boolean = false) {
        if (premiumWaiver != null) {
            DamageProtectionPurchaseDialog.newInstance(
                premiumWaiver!!,
                launchedFromPremiumStub
            ).show(supportFragmentManager, "")
        }
    }

    private fun showRegistrationMessageDialog(message: String) {
        RegistrationMessageDialogFragment.newInstance(message)
            .show(supportFragmentManager, REGISTRATION_MESSAGE_DIALOG_TAG)
    }

    private fun showRetriesRemainingDialog(message: String) {
        RetriesRemainingDialogFragment.newInstance(message)
            .show(
                supportFragmentManager,
                RETIRES_REMAINING_DIALOG_TAG
            )
    }

    private fun showAccountLockedDialog(message: String) {
        AccountLockedDialogFragment.newInstance(
            message
        ).show(
            supportFragmentManager,
            ACCOUNT_LOCKED_DIALOG_TAG
        )
    }

    /**
     * The memo's focus, IME action, line limit and change callbacks are wired once from
     * setupListeners.
     */
    private fun setMemoListeners() {
        findViewById<ScreenListEditText>(R.id.memo_text_entry).setOnFocusChangeListener { _, isFocused ->
            if (!isFocused) {
                softKeyboardHelper.hideKeyboard(findViewById<ScreenListEditText>(R.id.memo_text_entry))
            }
        }
        // Only IME_ACTION_GO is consumed, by hiding the keyboard. Returning false for other
        // actions leaves them to the default editor handling.
        findViewById<ScreenListEditText>(R.id.memo_text_entry).setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO -> {
                    softKeyboardHelper.hideKeyboard(findViewById<ScreenListEditText>(R.id.memo_text_entry))
                    true
                }
                else -> false
            }
        }
        // Turning off horizontal scrolling lets the memo wrap. MEMO_LINE_COUNT then caps it at
        // three lines.
        findViewById<ScreenListEditText>(R.id.memo_text_entry).setHorizontallyScrolling(false)
        findViewById<ScreenListEditText>(R.id.memo_text_entry).setMaxLines(MEMO_LINE_COUNT)
        // The presenter is only told that the memo changed. The text itself is read when Book Now
        // is clicked.
        findViewById<ScreenListEditText>(R.id.memo_text_entry).afterTextChanged { _ ->
            viewModel.memoTextUpdated()
        }
    }

    /**
     * The error's title is a string resource resolved here, while its message is passed through as
     * given.
     */
    private fun createReservationFailure(error: SimpleError) {
        ReservationActionFailedDialog.newInstance(
            this.getString(error.titleResource),
            error.errorMessage
        ).show(supportFragmentManager, null)
    }

    private fun showALIProtectionConfirmationDialog(
        aliConfirmationDialogMessage: String
    ) {
        ALIConfirmationDialog.newInstance(
            aliConfirmationDialogMessage
        ).show(supportFragmentManager, "")
    }

    override fun showStatusErrorMessage(message: String) {
        this.showMessage(message)
    }

    /**
     * Binds each presenter stream to one view action. The view state redraws the screen, and every
     * other stream opens a dialog, the picker, a message, or finishes the activity.
     */
    private fun addPresenterObservers() {
        with(viewModel) {
            viewStateLiveData.observe(this@ReviewAndPayActivity, ::updateView)
            finishActivityAction.observe(this@ReviewAndPayActivity, { newTrip ->
                finishWithSuccess(newTrip)
            })
            showBookingErrorAction.observe(
                this@ReviewAndPayActivity,
                { createReservationFailure(it) })
            verifyBirthdateAction.observe(this@ReviewAndPayActivity, { verifyBirthdate() })
            showRetriesRemainingAction.observe(
                this@ReviewAndPayActivity,
                { showRetriesRemainingDialog(it) })
            showAccountLockedDialogAction.observe(
                this@ReviewAndPayActivity,
                {
                    showAccountLockedDialog(
                        it
                    )
                })
            // A registration success with a null message shows no dialog.
            showDialogOnRegisterDeviceSuccess.observe(this@ReviewAndPayActivity, {
                it.message?.let {
                    showRegistrationMessageDialog(it)
                }
            })
            actionShowMessage.observe(this@ReviewAndPayActivity, { showMessage(it) })
            showSnackbar.observe(
                this@ReviewAndPayActivity,
                { showSnackbar(it, Snackbar.LENGTH_SHORT) })
            showMemoError.observe(this@ReviewAndPayActivity, { showMemoIsRequired(it) })
            showALIConfirmationDialogAction.observe(
                this@ReviewAndPayActivity,
                { showALIProtectionConfirmationDialog(it) })
            // The emitted value is ignored; the user always sees the generic failure message from
            // the resource helper.
            showStatusErrorMessageAction.observe(
                this@ReviewAndPayActivity, {
                    showStatusErrorMessage(resourceHelper.getGenericFailureMessage())
                }
            )
            showDamageProtectionPurchaseDialogAction.observe(
                this@ReviewAndPayActivity,
                { showDamageProtectionPurchaseDialog(launchedFromPremiumStub = true) })

            // Hands the activity and presenter to the shared observer setup used by
            // BaseMvpActivity screens.
            observeViewModelActions(this@ReviewAndPayActivity, this)
        }
    }

    /**
     * The link text is inserted into the info sentence, and then the same substring is made
     * clickable so that tapping it calls the presenter's learn-more handler.
     */
    private fun setUpLearnMoreText() {
        val learnMoreText = resourceHelper.getString(R.string.ali_learn_more_link_text)
        findViewById<TextView>(R.id.protection_option_info).setText(
            formatHelper.addClickableSpanAction(
                resourceHelper.getString(R.string.ali_protection_options_info, learnMoreText),
                learnMoreText,
                Runnable {
                    viewModel.onLearnMoreClicked()
                },
                true,
            )
        )

        // Clickable spans in a TextView only receive taps once LinkMovementMethod is set.
        findViewById<TextView>(R.id.protection_option_info).movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * The movement method is set with the text so that any links in the policy text can be tapped.
     */
    private fun setCancellationPolicyTextView(
        configureCancellationPolicy: Boolean,
        cancellationPolicyText: CharSequence
    ) {
        if (configureCancellationPolicy) {
            findViewById<TextView>(R.id.cancellation_policy_text).text =
                cancellationPolicyText
            findViewById<TextView>(R.id.cancellation_policy_text).movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    private fun showMemoIsRequired(message: String) {
        MemoRequiredDialog.newInstance(message)
            .show(supportFragmentManager, "")
    }

    /**
     * The presenter is passed to the helper along with its stored birthdate, which the picker
     * starts from. The picker's results therefore go back to the presenter.
     */
    private fun verifyBirthdate() {
        birthdatePicker = birthdayPickerDialogHelper.showBirthdayPicker(
            this,
            viewModel,
            viewModel.birthdate
        )
    }

    /**
     * The caller must read the result under result code 2002 and the keys NEW_TRIP and
     * LOCATION_NAME; the location name comes from the selection details read in onCreate.
     */
    private fun finishWithSuccess(newTrip: Trip) {
        val result = Intent().apply {
            putExtra("NEW_TRIP", newTrip)
            putExtra("LOCATION_NAME", selectionDetails.locationName)
        }
        setResult(2002, result)
        this.finish()
    }

    /**
     * The clicks on Book Now, the account row, the damage banner and the two option rows go
     * through setSingleOnClickListener. The estimate info button is wired directly.
     */
    private fun setupListeners() {
        setMemoListeners()
        setSingleOnClickListener(findViewById<Button>(R.id.bookNowButton)) {
            // The memo text is read at click time, so whatever is in the field when Book Now is
            // tapped is what gets booked.
            viewModel.onBookNowClicked(text = findViewById<ScreenListEditText>(R.id.memo_text_entry).text.toString())
        }
        setSingleOnClickListener(findViewById(R.id.accountInformationRow)) {
            viewModel.onPaymentCellClicked()
        }
        setSingleOnClickListener(findViewById(R.id.damage_protection_banner)) {
            showDamageProtectionPurchaseDialog()
        }
        findViewById<EstimateDetailsView>(R.id.estimate_details).onInfoButtonClicked(viewModel::onInfoClicked)
        // The checkbox state passed on is the one last written from the view state, meaning the
        // value before this click. The presenter decides what the new value is.
        setSingleOnClickListener(findViewById<ConstraintLayout>(R.id.ali_protection_option)) {
            viewModel.aliProtectionOptionClicked(
                findViewById<AppCompatCheckBox>(R.id.ali_protection_checkbox).isChecked
            )
        }
        setSingleOnClickListener(findViewById<ConstraintLayout>(R.id.damage_protection_option)) {
            viewModel.damageProtectionOptionClicked(
                findViewById<AppCompatCheckBox>(R.id.damage_protection_checkbox).isChecked
            )
        }
    }

    /**
     * Runs once in onCreate. When the server authority asks for a production warning, the button
     * gets a different label and the alert colour; otherwise the layout's defaults stay.
     */
    private fun configureBookButton() {
        if (apiServerAuthority.needsProductionWarning()) {
            findViewById<Button>(R.id.bookNowButton).setText(R.string.book_now_button_text_production)
            findViewById<Button>(R.id.bookNowButton).setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAlert
                )
            )
        }
    }

    /**
     * Called by the damage protection purchase dialog; the presenter gets the purchase outcome
     * flag.
     */
    override fun onSuccessFullPremiumProtectionPurchase(purchaseDone: Boolean) {
        viewModel.protectionPurchaseSuccessful(purchaseDone)
    }

    override fun showAccountSuspendedDialog() {
        viewModel.showAccountSuspendedDialog()
    }

    /**
     * Called by the ALI confirmation dialog with the user's choice to buy protection or go on
     * without it.
     */
    override fun onALIConfirmationButtonClicked(
        withProtection: Boolean
    ) {
        viewModel.protectionOptionPurchased(withProtection)
    }

    /**
     * The extra keys here must match between getStartingIntent and the reads in onCreate.
     */
    companion object {
        const val REGISTRATION_MESSAGE_DIALOG_TAG = "REGISTRATION_MESSAGE_DIALOG_TAG"
        private const val SELECTION_DETAILS_EXTRA = "SELECTION_DETAILS_EXTRA"
        private const val COST_ESTIMATE_EXTRA = "COST_ESTIMATE_EXTRA"
        private const val PREMIUM_WAIVER_EXTRA = "PREMIUM_WAIVER_EXTRA"
        private const val TRIP_START_TIME_EXTRA = "TRIP_START_TIME_EXTRA"
        private const val TRIP_END_TIME_EXTRA = "TRIP_END_TIME_EXTRA"

        /**
         * Tag under which the retries-remaining dialog is added to the fragment manager.
         */
        const val RETIRES_REMAINING_DIALOG_TAG = "retries_remaining"
        const val ACCOUNT_LOCKED_DIALOG_TAG = "account_locked"

        /**
         * Maximum number of visible lines in the memo entry.
         */
        private const val MEMO_LINE_COUNT = 3

        /**
         * Builds the Intent that onCreate expects. All five values go in as Serializable extras.
         * premiumWaiver may be null, which later turns off the damage protection purchase dialog.
         */
        fun getStartingIntent(
            context: Context,
            selectionDetails: SearchSelectionDetails,
            costEstimate: Estimate,
            premiumWaiver: DamageWaiver?,
            startTime: DateTime,
            endTime: DateTime
        ) = Intent(context, ReviewAndPayActivity::class.java).apply {
            putExtra(SELECTION_DETAILS_EXTRA, selectionDetails)
            putExtra(COST_ESTIMATE_EXTRA, costEstimate)
            putExtra(PREMIUM_WAIVER_EXTRA, premiumWaiver)
            putExtra(TRIP_START_TIME_EXTRA, startTime)
            putExtra(TRIP_END_TIME_EXTRA, endTime)
        }
    }
}
