/*
 * Shows a bottom sheet built from a BottomSheetData read from the fragment arguments. It fills the
 * title, message and buttons from that data and reports each button press, cancel and dismissal to
 * a host as a BottomSheetAction. The host is the parent fragment if there is one, otherwise the
 * activity. newInstance must supply the arguments before onViewCreated reads them, and only then
 * are views unmasked and listeners attached.
 */
package com.dranoza.dranoza.ui.shared

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.BottomSheetDialogBinding
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.unmask
import com.dranoza.dranoza.ui.architecture.BaseBottomSheetDialogFragment

// Implements dumb, reusable BottomSheetDialogFragment usable by all features.
// All data is passed as a parcelable extra through 'args'.
class BottomSheetDialog : BaseBottomSheetDialogFragment() {

    override val binding by viewBinding(BottomSheetDialogBinding::inflate)

    companion object {
        // Creates the fragment with its data passed in the arguments.
        fun newInstance(bottomSheetData: BottomSheetData) =
            BottomSheetDialog().apply {
                // The key string must match the one read back in onViewCreated, or requireNotNull
                // there throws.
                arguments = Bundle().apply {
                    putParcelable(
                        "EXTRA_BOTTOM_SHEET_DATA",
                        bottomSheetData
                    )
                }
            }
    }

    private fun addListeners() {
        // Confirm button action.
        binding.bottomSheetConfirmButton.setOnClickListener {
            findHost()?.bottomSheetAction(BottomSheetAction.CONFIRM)
        }

        // Cancel button action.
        binding.bottomSheetCancelButton.setOnClickListener {
            findHost()?.bottomSheetAction(BottomSheetAction.CANCEL)
        }

        // The stacked secondary button replaces the cancel button when showStackSecondaryButton is
        // set, so it reports the same CANCEL action.
        binding.bottomSheetStackSecondaryButton.setOnClickListener {
            findHost()?.bottomSheetAction(BottomSheetAction.CANCEL)
        }

        // Cancel X action.
        binding.bottomSheetCancelView.setOnClickListener {
            // The X reports CLOSE, the same action onCancel sends for back press or outside touch,
            // so the host cannot tell them apart.
            findHost()?.bottomSheetAction(BottomSheetAction.CLOSE)
        }
    }

    private fun findHost(): BottomSheetHost? {
        // When a parent fragment exists, it decides the result even if it is not a host; the
        // activity is consulted only for fragments without a parent.
        parentFragment?.let { return it as? BottomSheetHost }
        activity?.let { return it as? BottomSheetHost }
        return null
    }

    /**
     * Title, both buttons and the X are always unmasked; the message only when the data's flag
     * allows it.
     */
    private fun unmaskContent(unmaskPromptText: Boolean) {
        binding.apply {
            bottomSheetTitle.unmask()
            bottomSheetConfirmButton.unmask()
            bottomSheetCancelButton.unmask()
            bottomSheetCancelView.unmask()
            if (unmaskPromptText)
                bottomSheetMessage.unmask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fill in data inside view components.
        val extra: BottomSheetData = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    "EXTRA_BOTTOM_SHEET_DATA",
                    BottomSheetData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable("EXTRA_BOTTOM_SHEET_DATA")
            }
        )

        // With cancelableFlag false, back press and outside touch do not cancel, so onCancel and
        // its CLOSE action never fire.
        isCancelable = extra.cancelableFlag
        binding.apply {
            bottomSheetTitle.text = extra.titleText
            bottomSheetMessage.text = extra.promptText
            bottomSheetConfirmButton.text = extra.buttonLabel
            // An empty label hides the cancel button, for example "" gives GONE.
            bottomSheetCancelButton.visibility =
                if (extra.cancelButtonLabel.isNotEmpty()) View.VISIBLE else View.GONE
            bottomSheetCancelButton.text = extra.cancelButtonLabel
            bottomSheetCancelView.visibility = if (extra.showCancelView) View.VISIBLE else View.GONE
            // The cancel label moves to the stacked button, and the regular cancel button is
            // hidden whatever its label.
            if (extra.showStackSecondaryButton) {
                bottomSheetStackSecondaryButton.show()
                bottomSheetCancelButton.gone()
                bottomSheetStackSecondaryButton.text = extra.cancelButtonLabel
            }
        }
        unmaskContent(extra.unmaskPromptText)
        addListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Button listeners only notify the host and never dismiss, so closing the sheet after a
        // button press is left to the host; a cancel delivers CLOSE and then DISMISS.
        findHost()?.bottomSheetAction(BottomSheetAction.DISMISS)
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        findHost()?.bottomSheetAction(BottomSheetAction.CLOSE)
        super.onCancel(dialog)
    }
}
