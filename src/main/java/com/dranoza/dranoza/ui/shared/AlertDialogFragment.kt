package com.dranoza.dranoza.ui.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogAlertBinding
import com.dranoza.dranoza.helpers.unmask

class AlertDialogFragment : DialogFragment() {
    private var _binding: DialogAlertBinding? = null
    private val binding
        get() = _binding!!
    private var tagg: String = ""
    private var title: String? = null
    private var message: String? = null
    private var confirmLabel: String? = null
    private var cancelLabel: String? = null
    private var unmask: Boolean = true
    private var cancelable: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogAlertBinding.inflate(inflater, container, false)
        // Without arguments the field defaults stay, so unmask remains true. With arguments, a
        // missing unmask key gives false.
        arguments?.let {
            tagg = it.getString("BUNDLE_TAG_KEY", "")

            title = it.getString("BUNDLE_TITLE_KEY")
            message = it.getString("BUNDLE_MESSAGE_KEY")
            confirmLabel = it.getString("BUNDLE_CONFIRM_LABEL_KEY")
            cancelLabel = it.getString("BUNDLE_CANCEL_LABEL_KEY")
            unmask = it.getBoolean("BUNDLE_UNMASK_KEY", false)
            cancelable = it.getBoolean("BUNDLE_CANCELABLE_KEY", true)
        }

        if (unmask) {
            binding.root.unmask()
        }

        binding.container.setContent {
            DranozaAlertDialog(
                tag = tagg,
                title = title,
                message = message,
                confirmLabel = confirmLabel ?: getString(R.string.dialog_ok),
                cancelLabel = cancelLabel,
                confirmAction = {
                    host?.alertAction(AlertActionType.CONFIRM)
                    dismiss()
                },
                cancelAction = {
                    host?.alertAction(AlertActionType.CANCEL)
                    dismiss()
                },
                neutralAction = { dismiss() },
                onDismissAction = { host?.alertAction(AlertActionType.DISMISS) },
                unmask = unmask,
                cancelable = cancelable
            )
        }
        this.setCancelable(cancelable)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws until the view is recreated.
        _binding = null
    }

    /**
     * A parent fragment takes precedence. If that parent is not a host, the activity is not
     * consulted and results go nowhere.
     */
    private val host: AlertDialogHost?
        get() {
            return if (parentFragment == null) {
                activity as? AlertDialogHost
            } else {
                parentFragment as? AlertDialogHost
            }
        }

    companion object {
        fun showAlert(
            data: AlertDialogData,
            fragmentManager: FragmentManager
        ): AlertDialogFragment? {
            // Showing after state is saved would make the fragment transaction throw, so the
            // dialog is skipped and null is returned.
            if (fragmentManager.isStateSaved)
                return null

            val fragment = AlertDialogFragment()
            // Only strings and flags go into the arguments. The lambdas in data are dropped, and
            // results reach the host through alertAction instead.
            fragment.arguments = bundleOf(
                "BUNDLE_TAG_KEY" to data.tagg,
                "BUNDLE_TITLE_KEY" to data.title,
                "BUNDLE_MESSAGE_KEY" to data.message,
                "BUNDLE_CONFIRM_LABEL_KEY" to data.confirmLabel,
                "BUNDLE_CANCEL_LABEL_KEY" to data.cancelLabel,
                "BUNDLE_UNMASK_KEY" to data.unmask,
                "BUNDLE_CANCELABLE_KEY" to data.cancelable
            )

            fragment.show(fragmentManager, data.tagg)
            return fragment
        }
    }
}
