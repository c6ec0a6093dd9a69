/*
 * Lets the user report a fuel card problem for a trip by picking a category, optionally typing a
 * card number, and submitting. The fragment forwards clicks, focus changes and typed text to
 * FuelCardViewModel, and redraws itself from each FuelCardViewState in updateView. The view model
 * also sends one-off actions that hide the keyboard, slide the card number field up or down, clear
 * it, or leave the screen with a result. slideUpCardNumber and slideDownCardNumber share the card
 * view group's visibility and translation, and each undoes the other's changes. onViewCreated sets
 * up observers and listeners before it initializes the view model with the trip from the
 * navigation arguments.
 */
package com.dranoza.dranoza.ui.drive.report.fuel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.dranoza.dranoza.databinding.FragmentFuelCardIssueBinding

private const val ANIMATE_DURATION = 500L
/**
 * Key under which the parent fragment manager receives the submit result; navigateBackWithResult
 * posts the same text as a literal.
 */
const val FUEL_CARD_REPORT_SUBMITTED = "FUEL_CARD_REPORT_SUBMITTED"

@AndroidEntryPoint
class FuelCardFragment : Hilt_FuelCardFragment<FuelCardViewModel>() {

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val binding by viewBinding(FragmentFuelCardIssueBinding::inflate)
    override val viewModel by viewModels<FuelCardViewModel>()

    val args: FuelCardFragmentArgs by navArgs()

    // Opens the help dialog when the help icon at the end of the card number field is tapped
    @SuppressLint("ClickableViewAccessibility")
    private fun addHelpButtonListener() {
        // Index 2 of compoundDrawables is the end (right) drawable set by
        // addHelpIconInFuelCardEditText. event.x is relative to the field, so with a 600 px wide
        // field and a 48 px icon, an ACTION_UP at x 552 or more counts as a tap on the icon.
        // Returning true consumes that event so the field doesn't handle it. Every other event
        // returns false and reaches the field as usual.
        binding.fuelCardNumber.setOnTouchListener { _, event ->
            if (
                binding.fuelCardNumber.compoundDrawables.size >= 2 &&
                binding.fuelCardNumber.compoundDrawables[2] != null &&
                event.x >= binding.fuelCardNumber.width -
                binding.fuelCardNumber.compoundDrawables[2].bounds.width() &&
                event.action == MotionEvent.ACTION_UP
            ) {
                FuelCardNumberHelpDialog().show(childFragmentManager, null)
                // Collapsing the field here puts the categories back and hides the keyboard before
                // the dialog appears.
                slideDownCardNumber()
                return@setOnTouchListener true
            }
            return@setOnTouchListener false
        }
    }

    private fun addHelpIconInFuelCardEditText() {
        binding.fuelCardNumber.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fuel_card_help, 0)
    }

    private fun navigateBackWithResult() {
        // The result carries an empty bundle, so the key alone tells the listener that a report
        // was submitted; navigateUp then pops this screen.
        parentFragmentManager.setFragmentResult(
            "FUEL_CARD_REPORT_SUBMITTED",
            bundleOf()
        )
        findNavController().navigateUp()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)

        // updateView runs for each emitted view state, while the other observers react to one-shot
        // actions from the view model.
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.hideSoftKeyboardAction) { softKeyboardHelper.hideKeyboard(binding.fuelCardNumber) }
        observe(viewModel.slideDownCardNumberAction) { slideDownCardNumber() }
        observe(viewModel.slideUpCardNumberAction) { slideUpCardNumber() }
        observe(viewModel.resetCardNumberAction) { binding.fuelCardNumber.setText("") }
        observe(viewModel.navigateBackWithResultAction) { navigateBackWithResult() }
    }

    private fun setupListeners() {
        addHelpButtonListener()

        binding.learnMoreButton.setSingleOnClickListener { viewModel.learnMoreClicked() }
        binding.getReimbursedButton.setSingleOnClickListener { viewModel.getReimbursedClicked() }
        binding.submitButton.setOnClickListener { viewModel.onSubmitClicked() }

        binding.fuelCardMissingCategory.setOnClickListener { viewModel.fuelCardCategorySelected("driving_fuel_card_missing") }
        binding.fuelCardWontWorkCategory.setOnClickListener { viewModel.fuelCardCategorySelected("driving_fuel_card_not_working") }

        binding.fuelCardNumber.setOnFocusChangeListener { _, hasFocus ->
            viewModel.cardNumberTextFieldFocusChanged(hasFocus)
        }
        // Each text change passes the whole current text, not just the edit, so the view model
        // always receives the full card number.
        binding.fuelCardNumber.afterTextChanged { s -> viewModel.setCardNumber(s.toString()) }
        // The Go key on the soft keyboard collapses the field the same way the help icon does.
        // Returning true marks that action as handled, and other actions return false so their
        // default handling still runs.
        binding.fuelCardNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                slideDownCardNumber()
                true
            } else {
                false
            }
        }
    }

    // Shows the categories again, hides the keyboard and slides the card view group down by its height
    private fun slideDownCardNumber() {
        binding.fuelCardMissingCategory.visibility = View.VISIBLE
        binding.fuelCardViewGroup.visibility = View.VISIBLE
        binding.fuelCardNumber.clearFocus()
        softKeyboardHelper.hideKeyboard(binding.fuelCardNumber)
        // The animation moves only where the group is drawn, from y 0 down by its height, for
        // example 300 px over 500 ms. fillAfter keeps it drawn at the end position, while its
        // layout bounds stay where they were.
        val anim = TranslateAnimation(
            0f,
            0f,
            0f,
            binding.fuelCardViewGroup.height
                .toFloat()
        )
        anim.duration = 500
        anim.fillAfter = true
        binding.fuelCardViewGroup.startAnimation(anim)
    }

    // Hides the missing-card category and the card view group, so the card number field moves up,
    // and opens the keyboard on it; slideDownCardNumber shows both again
    private fun slideUpCardNumber() {
        binding.fuelCardMissingCategory.visibility = View.GONE
        binding.fuelCardViewGroup.visibility = View.GONE
        softKeyboardHelper.showKeyboardAfterDelayWithRequestFocus(binding.fuelCardNumber)
        // The group was just set to GONE, but its height still holds the last laid-out value, so
        // this runs from that offset, for example 300 px, back to 0.
        val anim = TranslateAnimation(
            0f,
            0f,
            binding.fuelCardViewGroup.height
                .toFloat(),
            0f
        )
        anim.duration = 500
        anim.fillAfter = true
        binding.fuelCardViewGroup.startAnimation(anim)
    }

    fun updateView(viewState: FuelCardViewState) {
        // The description is looked up with getString, so every state must carry a valid string
        // resource id.
        binding.loading.loadingIndicator.isVisible = viewState.isLoading
        binding.fuelCardNumber.isVisible = viewState.cardNumberContainerIsVisible

        binding.submitButton.isEnabled = viewState.enableSubmit
        // The field's background is swapped per state together with the warning text visibility.
        binding.fuelCardNumber.setBackgroundResource(viewState.cardNumberBackgroundResourceId)
        binding.warningCardNumber.isVisible = viewState.isWarningTextVisible
        binding.fuelCardContent.text = getString(viewState.descriptionResourceId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses navigate up. The callback is bound to the view lifecycle owner, so it is
        // removed when this fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            setNavigationOnClickListener { findNavController().navigateUp() }
            title = getString(R.string.fuel_card_issue)
        }
        // Observers and listeners are attached before viewModel.initialize, so states and actions
        // that initialize produces reach the view.
        observeLiveData()
        setupListeners()
        addHelpIconInFuelCardEditText()

        // Initialize VM
        viewModel.initialize(args.trip)
    }
}
