/*
 * Shows a low-charge warning dialog whose buttons call into LowChargeDialogViewModel. The view
 * model answers with single-shot actions, which this fragment observes to notify its host through
 * LowChargeDialogFragmentListener and to dismiss itself. The body text embeds a clickable
 * learn-more phrase that opens a policy page through the view model.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogLowChargeBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LowChargeDialogFragment : Hilt_LowChargeDialogFragment() {
    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    override val binding: DialogLowChargeBinding by viewBinding(
        DialogLowChargeBinding::inflate
    )
    private val viewModel: LowChargeDialogViewModel by viewModels()

    companion object LowChargeDialogCreator {
        fun newInstance(): LowChargeDialogFragment {
            return LowChargeDialogFragment()
        }
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
        viewModel.run {
            // Each action is observed with the fragment itself as lifecycle owner, and method
            // references route it to the host callback or the dismissal below.
            confirmBooking.observe(this@LowChargeDialogFragment, ::confirmBooking)
            dismissDialog.observe(this@LowChargeDialogFragment, ::dismissDialog)
            trackNoBooking.observe(this@LowChargeDialogFragment, ::dismissClicked)
        }
    }

    private fun setUpButtons() {
        binding.run {
            // The buttons only talk to the view model; the host callback and the dismissal come
            // back through the actions observed in setUpViewModel.
            lowChargeLevelDialogCancel.setOnClickListener { viewModel.cancelBooking() }
            continueWithBookingButton.setOnClickListener { viewModel.continueWithBooking() }
        }
    }

    private fun setUpLearnMoreText() {
        val learnMoreText = resourceHelper.getString(R.string.learn_more_link_text)
        // The link phrase is inserted into the body string and passed again as the part to make
        // clickable, so both use the same localized text.
        binding.lowChargeText.setText(formatHelper.makeClickableText(
            resourceHelper.getString(R.string.low_charge_level_body_text, learnMoreText),
            learnMoreText,
            { showLearnMorePage() }
        ))
    }

    private fun showLearnMorePage() {
        viewModel.showLearnMorePage()
    }

    // The listener is the parent fragment, or the hosting activity when there is no parent
    private fun confirmBooking() {
        (if (parentFragment == null) {
            activity
        } else {
            parentFragment
        } as? LowChargeDialogFragmentListener)?.onLowChargeContinueClicked()
    }

    private fun dismissDialog() {
        dismiss()
    }

    /**
     * Uses the same host lookup as confirmBooking; the safe cast skips the call when the host does
     * not implement the listener.
     */
    private fun dismissClicked() {
        (if (parentFragment == null) {
            activity
        } else {
            parentFragment
        } as? LowChargeDialogFragmentListener)?.onLowChargeDismissClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the click listeners, so actions raised by the buttons
        // already have subscribers.
        setUpViewModel()
        setUpButtons()
        setUpLearnMoreText()
    }

    /**
     * Implemented by the parent fragment or, when there is no parent, by the activity; continue
     * follows the continue button and dismiss follows the cancel button.
     */
    interface LowChargeDialogFragmentListener {
        fun onLowChargeContinueClicked()
        fun onLowChargeDismissClicked()
    }
}
