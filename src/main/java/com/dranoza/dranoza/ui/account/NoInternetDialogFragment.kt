/*
 * Shows a no-internet dialog in which both the retry button and cancelling ask the host to try
 * again. The host gets that call only if it implements NoInternetDialogHost. Otherwise the dialog
 * simply closes.
 */
package com.dranoza.dranoza.ui.account

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogNoInternetBinding
import com.dranoza.libui.viewBinding

class NoInternetDialogFragment : Hilt_NoInternetDialogFragment() {
    override val binding: DialogNoInternetBinding by viewBinding(DialogNoInternetBinding::inflate)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog built by super is not used; the returned one carries the app's dialog theme
        // and fade animation.
        super.onCreateDialog(savedInstanceState)
        val dialog = Dialog(requireActivity(), R.style.DialogTheme)
        dialog.window?.attributes?.windowAnimations = R.style.FadeInOutAnimation

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            tryAgainButton.setOnClickListener(::onTryAgainButtonClicked)
        }
    }

    private fun onTryAgainButtonClicked(view: View) {
        dismiss()
        // host is the object this fragment is attached to, which is normally its activity.
        val activity = host
        if (activity is NoInternetDialogHost) {
            activity.onTryAgainClicked()
        }
    }

    /**
     * Cancelling, such as with a back press, triggers the same retry request as the button.
     */
    override fun onCancel(dialog: DialogInterface) {
        val activity = host
        if (activity is NoInternetDialogHost) {
            activity.onTryAgainClicked()
        }
    }

    companion object {
        fun newInstance(): NoInternetDialogFragment {
            return NoInternetDialogFragment()
        }
    }
}
