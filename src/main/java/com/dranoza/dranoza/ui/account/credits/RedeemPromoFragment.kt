/*
 * Shows a screen where the user types a promo code and redeems it. Text edits, button taps and the
 * keyboard Go action are passed to the view model, and each view state it emits is drawn on
 * screen. observeLiveData and setListeners run once the view exists. Each viewState goes to
 * updateView, which skips a state equal to the last one and otherwise restyles the field, the
 * invalid-code label, the button and the snackbar. When actionSuccess fires, the keyboard is
 * hidden and navigation goes up one step.
 */
package com.dranoza.dranoza.ui.account.credits

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentRedeemPromoBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedeemPromoFragment : Hilt_RedeemPromoFragment<RedeemPromoViewModel>() {

    override val viewModel by viewModels<RedeemPromoViewModel>()
    override val binding: FragmentRedeemPromoBinding by viewBinding(FragmentRedeemPromoBinding::inflate)

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper
    /**
     * Last state drawn on screen. It is null before the first render, so the first emitted state
     * always passes the inequality check in updateView.
     */
    private var previousViewState: RedeemPromoViewState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            redeemPromoToolbar.apply {
                setupWithNavController(findNavController())
                setNavigationIcon(R.drawable.ic_cancel_24dp_green)
                title = getString(R.string.redeem_promo_activity_label)
            }
        }
        observeLiveData()
        setListeners()
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, ::updateView)
        observe(viewModel.actionSuccess) {
            finishSession()
        }
    }

    /**
     * Both ways to redeem, a button tap and the IME Go action, read the field text at that moment
     * through getPromoCode.
     */
    private fun setListeners() {
        addClearButtonListener()
        binding.redeemPromoButton.setOnClickListener {
            viewModel.onRedeemPromoClicked(getPromoCode())
        }
        binding.redeemPromoText.onTextChanged { viewModel.onPromoCodeChanged(getPromoCode()) }
        // Returns true only for IME_ACTION_GO, which consumes that action. Any other editor action
        // returns false, so the EditText's default handling still runs.
        binding.redeemPromoText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.onRedeemPromoClicked(getPromoCode())
                true
            } else {
                false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addClearButtonListener() {
        // Clearing happens only on ACTION_UP over the end drawable, and that event is consumed.
        // Every other touch returns false, so the EditText still gets focus, cursor placement and
        // selection.
        binding.redeemPromoText.setOnTouchListener { _, event ->
            if (event.isUpEvent() && event.onClearButton()) {
                binding.redeemPromoText.setText("")
                true
            }
            else false
        }
    }

    private fun MotionEvent.isUpEvent() = this.action == MotionEvent.ACTION_UP

    // True when the touch lands on the end (clear) drawable of the promo field
    private fun MotionEvent.onClearButton(): Boolean {
        // For example, with a field 300 px wide and a clear icon 24 px wide, a touch at x 276 or
        // more counts, and one at x 275 does not.
        with(binding.redeemPromoText) {
            // Index 2 of compoundDrawables is the right-hand drawable. A touch counts when its
            // X lies within that drawable's width of the field's right edge.
            if (compoundDrawables.size >= 2 && compoundDrawables[2] != null
                && this@onClearButton.x >= this.width - compoundDrawables[2]!!.bounds.width()
            ) {
                return true
            }
        }
        return false
    }

    internal fun updateView(viewState: RedeemPromoViewState) {
        // A repeated equal state is skipped, so it does not empty the field again or show the same
        // snackbar a second time.
        if (viewState != previousViewState) {
            with(viewState) {
                updatePromoText(this)
                updateInvalidText(this)
                updateRedeemButton(this)
                updateSnackbar(this)
                previousViewState = this
            }
        }
    }

    private fun updateRedeemButton(viewState: RedeemPromoViewState) {
        with(viewState) {
            with(binding.redeemPromoButton) {
                isEnabled = buttonEnabled
                // While loading, the button label is removed and a separate spinner view rotates
                // using R.anim.rotate, with its duration set to ANIMATION_DURATION_MS. Otherwise
                // the label comes back and the spinner is stopped and hidden.
                if (buttonLoading) {
                    text = null
                    with(AnimationUtils.loadAnimation(requireContext(), R.anim.rotate)) {
                        duration = ANIMATION_DURATION_MS
                        binding.redeemPromoButtonLoading.show()
                        binding.redeemPromoButtonLoading.startAnimation(this)
                    }
                } else {
                    setText(R.string.redeem)
                    binding.redeemPromoButtonLoading.clearAnimation()
                    binding.redeemPromoButtonLoading.gone()
                }
            }
        }
    }

    private fun updateInvalidText(viewState: RedeemPromoViewState) {
        with(viewState) {
            // invalidTextVisibility is assigned directly as a View visibility value, such as
            // View.VISIBLE or View.GONE.
            binding.promoInvalidText.visibility = invalidTextVisibility
        }
    }

    private fun updateSnackbar(viewState: RedeemPromoViewState) {
        with(viewState) {
            // A snackbar state hides the keyboard and empties the field before
            // showZipErrorSnackBar is called on the root view with the state's message.
            if (showSnackbar) {
                softKeyboardHelper.hideKeyboard(binding.redeemPromoText)
                binding.redeemPromoText.setText("")
                with(binding.root) {
                    showZipErrorSnackBar(snackbarMessage)
                }
            }
        }
    }

    private fun updatePromoText(viewState: RedeemPromoViewState) {
        with(viewState) {
            binding.redeemPromoText.apply {
                // The border switches to the error drawable when showErrorTextBackground is set
                // and uses the primary drawable otherwise.
                setBackgroundResource(
                    if (showErrorTextBackground) R.drawable.edit_text_border_1dp_error
                    else R.drawable.edit_text_border_1dp_primary
                )
                // Resource id 0 removes the end drawable. That leaves the end slot empty, and
                // onClearButton then ignores touches there.
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    if (showClearButton) R.drawable.ic_clear_24dp_grey else 0,
                    0
                )
            }
        }
    }

    /**
     * Called when actionSuccess fires. The keyboard is hidden before navigateUp so it does not
     * stay open over the previous screen.
     */
    private fun finishSession() {
        softKeyboardHelper.hideKeyboard(binding.redeemPromoText)
        findNavController().navigateUp()
    }

    /**
     * A null editable yields an empty string, so the view model always receives a non-null code.
     */
    private fun getPromoCode() = binding.redeemPromoText.text?.toString() ?: ""
}
