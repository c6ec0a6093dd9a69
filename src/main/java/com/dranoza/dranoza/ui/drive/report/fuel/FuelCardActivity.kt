/*
 * Runs the fuel card issue screen for a trip by passing view events to FuelCardViewModel and
 * drawing its state and one-shot actions back onto the layout. Clicks, focus changes, typed text
 * and the keyboard Go action go to the view model. Its viewState feeds updateView, and its action
 * streams hide the keyboard, slide the card-number group, clear the field or finish with
 * RESULT_OK. Observers and listeners are attached before initialize receives the trip from the
 * intent.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.dranoza.libui.afterTextChanged
import com.dranoza.libui.isUpEvent
import com.dranoza.libui.onRightDrawableClicked
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityFuelCardIssueBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.drive.report.dialogs.FailureDialogSpec
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportFailedDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Length in milliseconds of both slide animations.
 */
private const val ANIMATE_DURATION: Long = 500

@AndroidEntryPoint
class FuelCardActivity : Hilt_FuelCardActivity<FuelCardViewModel>() {
    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper
    /**
     * Held so onPause can dismiss it; each showFailureDialog call replaces the reference.
     */
    private var reportFailedDialog: ReportFailedDialog? = null

    /**
     * Built on first access in onCreate; NONE skips locking because the activity reads it only
     * from its main-thread callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFuelCardIssueBinding.inflate(layoutInflater)
    }

    override val viewModel by viewModels<FuelCardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also { toolBar ->
            toolBar.setDisplayHomeAsUpEnabled(true)
            toolBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            toolBar.title = getString(R.string.fuel_card_issue)
        }

        addViewModelObservers()
        setupListeners()
        addHelpIconInFuelCardEditText()
        // The cast throws if the extra is missing or is not a Trip, so the launching intent must
        // supply it.
        viewModel.initialize(intent.getSerializableExtra("RESERVATION_TRIP_EXTRA") as Trip)
    }

    /**
     * Closes any open failure dialog when the screen leaves the foreground.
     */
    override fun onPause() {
        reportFailedDialog?.dismiss()
        super.onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addHelpButtonListener() {
        // Only an up event inside the right drawable's bounds is consumed; down and move events,
        // and touches elsewhere, return false so the field keeps normal focus and cursor handling.
        binding.fuelCardNumber.setOnTouchListener { _, event ->
            if (binding.fuelCardNumber.onRightDrawableClicked(event)) {
                if (isUpEvent(event)) {
                    // Opening help also slides the group down, which clears focus and hides the
                    // keyboard.
                    FuelCardNumberHelpDialog().show(supportFragmentManager, null)
                    slideDownCardNumber()
                    return@setOnTouchListener true
                }
            }
            return@setOnTouchListener false
        }

    }

    private fun addViewModelObservers() {
        viewModel.viewState.observe(this, ::updateView)
        viewModel.hideSoftKeyboardAction.observe(this) {
            softKeyboardHelper.hideKeyboard(binding.fuelCardNumber)
        }
        viewModel.slideDownCardNumberAction.observe(this) {
            slideDownCardNumber()
        }
        viewModel.slideUpCardNumberAction.observe(this) {
            slideUpCardNumber()
        }
        viewModel.resetCardNumberAction.observe(this) {
            binding.fuelCardNumber.setText("")
        }
        viewModel.navigateBackWithResultAction.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun setupListeners() {
        addHelpButtonListener()
        binding.learnMoreButton.setSingleOnClickListener {
            viewModel.learnMoreClicked()
        }
        binding.getReimbursedButton.setSingleOnClickListener {
            viewModel.getReimbursedClicked()
        }
        binding.submitButton.setOnClickListener {
            viewModel.onSubmitClicked()
        }
        binding.fuelCardMissingCategory.setOnClickListener {
            // The two category buttons report fixed string keys to the view model.
            viewModel.fuelCardCategorySelected("driving_fuel_card_missing")
        }
        binding.fuelCardWontWorkCategory.setOnClickListener {
            viewModel.fuelCardCategorySelected("driving_fuel_card_not_working")
        }
        binding.fuelCardNumber.setOnFocusChangeListener { _, hasFocus ->
            viewModel.cardNumberTextFieldFocusChanged(hasFocus)
        }
        binding.fuelCardNumber.afterTextChanged {
            viewModel.setCardNumber(it.toString())
        }
        // Go is consumed after sliding down; other actions return false and keep their default
        // handling.
        binding.fuelCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                slideDownCardNumber()
                true
            } else {
                false
            }
        }
    }

    private fun addHelpIconInFuelCardEditText() {
        // Puts the help icon in the right drawable slot, the position that onRightDrawableClicked
        // tests.
        binding.fuelCardNumber.setCompoundDrawablesWithIntrinsicBounds(0,
            0,
            R.drawable.ic_fuel_card_help,
            0)
    }

    private fun showFailureDialog(spec: FailureDialogSpec) {
        reportFailedDialog = ReportFailedDialog.newInstance(spec.title, spec.message)
        reportFailedDialog?.show(supportFragmentManager, "")
    }

    /**
     * Shows both views, drops focus, hides the keyboard, then moves the group from 0 down by its
     * own height. For example, with a height of 300 px it ends 300 px lower. fillAfter keeps it
     * drawn at that offset once the animation finishes.
     */
    private fun slideDownCardNumber() {
        binding.fuelCardMissingCategory.visibility = View.VISIBLE
        binding.fuelCardViewGroup.visibility = View.VISIBLE
        binding.fuelCardNumber.clearFocus()
        softKeyboardHelper.hideKeyboard(binding.fuelCardNumber)
        val animation = TranslateAnimation(0f, 0f, 0f, binding.fuelCardViewGroup.height.toFloat())
        animation.duration = ANIMATE_DURATION
        animation.fillAfter = true
        binding.fuelCardViewGroup.startAnimation(animation)
    }

    /**
     * Reverse of slideDownCardNumber: hides both views, requests focus and shows the keyboard
     * after a delay, then animates the group from its height back to offset 0.
     */
    private fun slideUpCardNumber() {
        binding.fuelCardMissingCategory.visibility = View.GONE
        binding.fuelCardViewGroup.visibility = View.GONE
        softKeyboardHelper.showKeyboardAfterDelayWithRequestFocus(binding.fuelCardNumber)
        val animation = TranslateAnimation(0f, 0f, binding.fuelCardViewGroup.height.toFloat(), 0f)
        animation.duration = ANIMATE_DURATION
        animation.fillAfter = true
        binding.fuelCardViewGroup.startAnimation(animation)
    }

    /**
     * Each flag in the state maps to VISIBLE or GONE, or to enabled, so every emission redraws the
     * whole screen from the state alone.
     */
    private fun updateView(state: FuelCardViewState) {
        binding.loading.loadingIndicator.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        binding.fuelCardNumber.visibility = if (state.cardNumberContainerIsVisible) View.VISIBLE else View.GONE
        binding.submitButton.isEnabled = state.enableSubmit
        binding.fuelCardNumber.setBackgroundResource(state.cardNumberBackgroundResourceId)
        binding.warningCardNumber.visibility = if (state.isWarningTextVisible) View.VISIBLE else View.GONE
        binding.fuelCardContent.text = getString(state.descriptionResourceId)
    }
}
