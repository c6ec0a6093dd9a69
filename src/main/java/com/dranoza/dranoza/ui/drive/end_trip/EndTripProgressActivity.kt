/*
 * Shows the progress of the lock-and-end sequence for the trip passed in the intent, and finishes
 * with a result code for the caller. onCreate starts the sequence on the view model, wires the two
 * buttons and then observes viewState. Every state goes through updateView, which either ends the
 * screen on an unhandled error or updates messages, buttons, spinner and icon. sameErrorCount is
 * copied from each state, and the got-it button reads it to pick its result code.
 */
package com.dranoza.dranoza.ui.drive.end_trip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextSwitcher
import androidx.lifecycle.Observer
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider

class EndTripProgressActivity : BaseMvpActivity<EndTripProgressViewModel>() {

    @Inject
    override lateinit var viewModelProvider: Provider<EndTripProgressViewModel>

    /**
     * Mirrors the last view state's sameErrorCount and is read only by the got-it button, so it
     * stays 0 until a state arrives.
     */
    private var sameErrorCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_end_trip_progress)
        // Without extras the sequence is never started; a missing trip extra casts to null and is
        // passed on as null.
        val intentExtras = intent.extras
        if (intentExtras != null) {
            val trip = intentExtras.getSerializable("RESERVATION_TRIP_EXTRA") as Trip?
            viewModel.initiateLockAndEndSequence(trip)
        }
        findViewById<Button>(R.id.got_it_button).setOnClickListener {
            // The result code changes once the same error has been seen SAME_ERROR_LIMIT times
            val result = if (sameErrorCount < SAME_ERROR_LIMIT) 1901 else 1902
            // For example a count of 2 gives 1901, while 3 or more gives 1902.
            finishWithResult(result)
        }
        findViewById<Button>(R.id.cancel_end_button).setOnClickListener {
            // Detaches from the sequence's events before closing; no result is set on this path.
            viewModel.unsubscribeFromLockAndEndEvents()
            finish()
        }
        ViewHelper.setCrossFade(findViewById<TextSwitcher>(R.id.main_message), this)
        ViewHelper.setCrossFade(findViewById<TextSwitcher>(R.id.secondary_message), this)
        setObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Whatever request returns, its result code becomes this screen's result and its data is
        // dropped.
        finishWithResult(resultCode)
    }

    private fun setObservers() {
        observeViewModelActions(this, viewModel)
        // The observer is tied to this activity's lifecycle, so states arrive only while it is
        // active.
        viewModel.viewState.observe(this, Observer(::updateView))
    }

    fun updateView(viewState: EndTripProgressViewState) {
        // An unhandled error ends the screen at once: the main message goes back under
        // INTENT_EXTRA_ERROR_MESSAGE with the state's code, and the return skips every view
        // update.
        if (viewState.hasUnhandledError) {
            val intent = Intent()
            intent.putExtra(INTENT_EXTRA_ERROR_MESSAGE, viewState.mainMessage)
            setResult(viewState.finishResultCode, intent)
            finish()
            return
        }
        findViewById<TextSwitcher>(R.id.main_message).setText(viewState.mainMessage)
        findViewById<TextSwitcher>(R.id.secondary_message).setText(viewState.secondaryMessage)
        findViewById<Button>(R.id.cancel_end_button).visibility =
            if (viewState.isLoading) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.got_it_button).visibility =
            if (viewState.showGotItButton) View.VISIBLE else View.GONE
        sameErrorCount = viewState.sameErrorCount
        // Loading wins over error; when neither flag is set, spinner and icon keep their previous
        // visibility.
        if (viewState.isLoading) {
            showLoadingIndicator()
            hideMessageIcon()
        } else if (viewState.hasError) {
            hideLoadingIndicator()
            showMessageIcon(viewState.iconResource)
        }
    }

    private fun hideLoadingIndicator() {
        // INVISIBLE keeps the spinner's layout space, unlike the GONE used for the buttons.
        findViewById<ProgressBar>(R.id.end_screen_loading_indicator).visibility = View.INVISIBLE
    }

    private fun showLoadingIndicator() {
        findViewById<ProgressBar>(R.id.end_screen_loading_indicator).visibility = View.VISIBLE
    }

    private fun showMessageIcon(resId: Int) {
        findViewById<ImageView>(R.id.message_icon).setImageDrawable(getDrawable(resId))
        findViewById<ImageView>(R.id.message_icon).visibility = View.VISIBLE
    }

    private fun hideMessageIcon() {
        findViewById<ImageView>(R.id.message_icon).visibility = View.INVISIBLE
    }
}
