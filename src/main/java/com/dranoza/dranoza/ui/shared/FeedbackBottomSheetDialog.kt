/*
 * Shows a bottom sheet where the user edits a feedback message, then hands the result to a host.
 * newInstance stores the FeedbackBottomSheetData in the fragment arguments, and onViewCreated
 * reads it back. It then fills and focuses the text field, wires the buttons and starts observing
 * the view model. Text edits go to the view model's counter, and each view state updates the
 * counter label and resizes the sheet. Confirm sends a copy with the edited message to the host,
 * and cancel sends the original.
 */
package com.dranoza.dranoza.ui.shared

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zc.android.R
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FeedbackBottomSheetDialogLayoutBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedbackBottomSheetDialog : Hilt_FeedbackBottomSheetDialog() {
    override val binding by viewBinding(FeedbackBottomSheetDialogLayoutBinding::inflate)
    private val viewModel: FeedbackBottomDialogViewModel by viewModels()
    /**
     * Stays null until onViewCreated stores the argument, and while it is null both buttons only
     * dismiss.
     */
    private var feedbackData: FeedbackBottomSheetData? = null

    @Inject
    internal lateinit var softKeyboardHelper: SoftKeyboardHelper

    /**
     * Set in onViewCreated before the observers are added, so updateView can always post through
     * it.
     */
    private lateinit var dialogView: View

    companion object {
        fun newInstance(feedbackBottomSheetData: FeedbackBottomSheetData): FeedbackBottomSheetDialog {
            val args = Bundle()
            args.putSerializable(EXTRA_FEEDBACK_BOTTOM_SHEET_DATA, feedbackBottomSheetData)
            val feedbackBottomSheetDialog = FeedbackBottomSheetDialog()
            feedbackBottomSheetDialog.arguments = args
            return feedbackBottomSheetDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because the dialog is created from it later.
        setStyle(STYLE_NORMAL, com.dranoza.dranoza.R.style.AppBottomSheetDialogTheme)
        // Back press and outside taps do not dismiss the sheet, so the host hears a result only
        // through the buttons.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogView = view
        // Throws if the argument is missing or of another type. API 33 and later use the typed
        // lookup, and older versions fall back to a safe cast.
        requireNotNull(
            requireArguments().run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        EXTRA_FEEDBACK_BOTTOM_SHEET_DATA,
                        FeedbackBottomSheetData::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    (getSerializable(EXTRA_FEEDBACK_BOTTOM_SHEET_DATA) as? FeedbackBottomSheetData)
                }
            }
        ).also { data ->
            feedbackData = data
            setFeedback(data)
            unmaskContent()
            setListeners()
            setUpViewModel()
            addObservers()
        }
    }

    private fun setFeedback(data: FeedbackBottomSheetData) {
        binding.otherComments.setText(data.message)
        binding.otherComments.requestFocus()
        softKeyboardHelper.showKeyboardAfterDelayWithRequestFocus(binding.otherComments)
    }

    private fun unmaskContent() {
        binding.bottomSheetTitle.unmask()
        binding.bottomSheetConfirmButton.unmask()
        binding.bottomSheetCancelButton.unmask()
        binding.otherComments.unmask()
    }

    private fun setListeners() {
        binding.bottomSheetConfirmButton.setOnClickListener {
            feedbackData?.also { data ->
                val hostObj = when {
                    parentFragment == null && activity is FeedbackBottomSheetDialogHost ->
                        activity
                    parentFragment != null ->
                        (parentFragment as? FeedbackBottomSheetDialogHost)
                    else -> null
                }
                // Only the message is replaced with the current field text, and the other fields
                // are carried over unchanged.
                hostObj?.also {
                    (it as FeedbackBottomSheetDialogHost).onDone(
                        data.copy(message = binding.otherComments.text.toString())
                    )
                }
            }
            // Runs whether or not a host was found.
            dismiss()
        }

        // Cancelling hands the host the original, unedited feedback
        binding.bottomSheetCancelButton.setOnClickListener {
            feedbackData?.also { data ->
                val hostObj = when {
                    parentFragment == null && activity is FeedbackBottomSheetDialogHost ->
                        activity
                    parentFragment != null ->
                        (parentFragment as? FeedbackBottomSheetDialogHost)
                    else -> null
                }
                hostObj?.also {
                    (it as FeedbackBottomSheetDialogHost).onDone(data)
                }
            }
            dismiss()
        }

        // Seeds the counter from the prefilled text, since the listener below reports only later
        // edits.
        viewModel.updateCounterValue(binding.otherComments.text.toString())

        binding.otherComments.afterTextChanged { text ->
            viewModel.updateCounterValue(text.toString())
        }
    }

    private fun setUpViewModel() {
        observeViewModelActions(viewModel)
    }

    private fun addObservers() {
        viewModel.viewStateLiveData.observe(this) { viewState ->
            updateView(viewState)
        }
    }

    private fun updateView(viewState: FeedbackBottomSheetViewState) {
        binding.messageCountText.text = viewState.counterValue
        // Deferred to the next frame so bottomSheetContainer has been laid out with the new
        // counter text before its height is read.
        dialogView.post { expandToRequiredHeight() }
    }

    private fun expandToRequiredHeight() {
        // If the dialog or the sheet view is absent, nothing is resized.
        dialog?.findViewById<View>(
            R.id.design_bottom_sheet
        )?.also { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet is expanded and its height pinned to the container's measured height, and
            // requestLayout applies the new size.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.layoutParams.height = binding.bottomSheetContainer.height
            binding.root.requestLayout()
        }
    }
}
