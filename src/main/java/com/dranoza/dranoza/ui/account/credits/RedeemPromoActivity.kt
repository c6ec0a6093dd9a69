/*
 * Lets the user type and redeem a promo code. Text edits, the redeem button and the keyboard's Go
 * action each send the current text to the view model, which answers through viewState. Each new
 * state restyles the input, toggles the invalid-code label, swaps the button label for a spinning
 * loader and shows or hides a timeout snackbar. A touch listener empties the field when a finger
 * lifts over the trailing clear icon.
 */
package com.dranoza.dranoza.ui.account.credits

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.dranoza.libui.ViewHelper.onTextChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider

class RedeemPromoActivity : BaseMvpActivity<RedeemPromoViewModel>() {

    /**
     * Holds the last applied state. It is null until the first emission, so the first state is
     * always rendered, and a later state equal to it is skipped.
     */
    private var previousViewState: RedeemPromoViewState? = null

    @Inject
    override lateinit var viewModelProvider: Provider<RedeemPromoViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_redeem_promo)
        setObservers()
        setListeners()
        initializePromoCode()
    }

    private fun getPromoCode(): String {
        // A missing Editable yields an empty string, so the view model is never handed null.
        return findViewById<EditText>(R.id.redeem_promo_text).text?.toString() ?: ""
    }

    private fun setObservers() {
        observeViewModelActions(viewModel)
        viewModel.viewState.observe(this, { viewState ->
            updateView(viewState)
        })
    }

    private fun setListeners() {
        addClearButtonListener()
        findViewById<Button>(R.id.redeem_promo_button).setOnClickListener {
            viewModel.onRedeemPromoClicked(getPromoCode())
        }
        findViewById<EditText>(R.id.redeem_promo_text).onTextChanged {
            viewModel.onPromoCodeChanged(getPromoCode())
        }
        findViewById<EditText>(R.id.redeem_promo_text).setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            // Only IME_ACTION_GO is consumed; other editor actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.onRedeemPromoClicked(getPromoCode())
                handled = true
            }
            handled
        }
    }

    private fun initializePromoCode() {
        // Prefills the field from the launching intent; without the extra the field is set empty.
        findViewById<EditText>(R.id.redeem_promo_text).setText(intent.getStringExtra(PROMO_CODE_EXTRA) ?: "")
    }

    private fun updateView(viewState: RedeemPromoViewState) {
        if (viewState != previousViewState) {
            updatePromoText(viewState)
            updateInvalidText(viewState)
            updateRedeemButton(viewState)
            updateSnackbar(viewState)
            previousViewState = viewState
        }
    }

    private fun updatePromoText(viewState: RedeemPromoViewState) {
        findViewById<EditText>(R.id.redeem_promo_text).setBackgroundResource(
            if (viewState.showErrorTextBackground) R.drawable.edit_text_border_1dp_error
            else R.drawable.edit_text_border_1dp_primary
        )
        // Sets only the right-hand compound drawable. A value of 0 removes the clear icon, and
        // onClearButton checks that slot to decide whether a tap hit it.
        findViewById<EditText>(R.id.redeem_promo_text).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (viewState.showClearButton) R.drawable.ic_clear_24dp_grey else 0, 0
        )
    }

    private fun updateInvalidText(viewState: RedeemPromoViewState) {
        findViewById<TextView>(R.id.promo_invalid_text).visibility = viewState.invalidTextVisibility
    }

    private fun updateRedeemButton(viewState: RedeemPromoViewState) {
        findViewById<Button>(R.id.redeem_promo_button).isEnabled = viewState.buttonEnabled

        if (viewState.buttonLoading) {
            // The label is cleared so the loader ImageView spins over an empty button; the
            // rotation's duration is set to ANIMATION_DURATION_MS, 1000 ms.
            findViewById<Button>(R.id.redeem_promo_button).text = null
            val rotation = AnimationUtils.loadAnimation(this, R.anim.rotate).apply {
                duration = ANIMATION_DURATION_MS
            }
            findViewById<ImageView>(R.id.redeem_promo_button_loading).apply {
                visibility = View.VISIBLE
                startAnimation(rotation)
            }
        } else {
            // Leaving the loading state restores the label, then stops the animation before hiding
            // the loader.
            findViewById<Button>(R.id.redeem_promo_button).setText(R.string.redeem)
            findViewById<ImageView>(R.id.redeem_promo_button_loading).apply {
                clearAnimation()
                visibility = View.GONE
            }
        }
    }

    private fun updateSnackbar(viewState: RedeemPromoViewState) {
        if (viewState.showTimeoutSnackbar) {
            // With LENGTH_INDEFINITE the timeout message stays up until a later state with the
            // flag cleared reaches hideSnackbar.
            showSnackbar(R.string.redeem_promo_timeout, Snackbar.LENGTH_INDEFINITE)
        } else {
            hideSnackbar()
        }
    }

    private fun addClearButtonListener() {
        findViewById<EditText>(R.id.redeem_promo_text).setOnTouchListener { _, event ->
            if (isUpEvent(event) && onClearButton(event)) {
                findViewById<EditText>(R.id.redeem_promo_text).setText("")
                return@setOnTouchListener true
            }
            false
        }
    }

    private fun isUpEvent(event: MotionEvent): Boolean {
        return event.action == MotionEvent.ACTION_UP
    }

    private fun onClearButton(event: MotionEvent): Boolean {
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the clear icon. The
        // hit test compares the touch's raw X with the view's right edge minus the icon width. For
        // example, with right = 1000 and a 72-px icon, any touch at rawX ≥ 928 counts.
        return findViewById<EditText>(R.id.redeem_promo_text).compoundDrawables.size >= 2
            && findViewById<EditText>(R.id.redeem_promo_text).compoundDrawables[2] != null
            && event.rawX >= (findViewById<EditText>(R.id.redeem_promo_text).right - findViewById<EditText>(R.id.redeem_promo_text).compoundDrawables[2].bounds.width())
    }
}
