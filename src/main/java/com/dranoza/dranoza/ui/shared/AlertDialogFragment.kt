/*
 * Shows an alert dialog built from an AlertDialogData. showAlert copies the data's text and flags
 * into the fragment's arguments and shows it under the data's tag. onCreateView then reads those
 * arguments back and hands them to the DranozaAlertDialog composable. Each confirm, cancel or
 * dismiss request is reported as an AlertActionType to a host, and the dialog then dismisses
 * itself.
 */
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
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: DialogAlertBinding? = null
    private val binding
        get() = _binding!!
    private var tagg: String = ""
    private var title: String? = null
    private var message: String? = null
    private var confirmLabel: String? = null
    private var cancelLabel: String? = null
    /**
     * This default applies only when arguments is null. With arguments present, a missing unmask
     * key yields false.
     */
    private var unmask: Boolean = true
    private var cancelable: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogAlertBinding.inflate(inflater, container, false)
        arguments?.let {
            // The keys must match the literal strings written in showAlert. A missing tag falls
            // back to an empty string.
            tagg = it.getString("BUNDLE_TAG_KEY", "")

            title = it.getString("BUNDLE_TITLE_KEY")
            message = it.getString("BUNDLE_MESSAGE_KEY")
            confirmLabel = it.getString("BUNDLE_CONFIRM_LABEL_KEY")
            cancelLabel = it.getString("BUNDLE_CANCEL_LABEL_KEY")
            unmask = it.getBoolean("BUNDLE_UNMASK_KEY", false)
            cancelable = it.getBoolean("BUNDLE_CANCELABLE_KEY", true)
        }

        // The same unmask flag is also passed to the composable's tracking parameter below.
        if (unmask) {
            binding.root.unmask()
        }

        // A null confirm label falls back to the dialog_ok string resource, so confirm text is
        // always supplied. cancelText stays null when no cancel label was given.
        binding.container.setContent {
            DranozaAlertDialog(
                tag = tagg,
                title = title,
                text = message,
                confirmText = confirmLabel ?: getString(R.string.dialog_ok),
                cancelText = cancelLabel,
                onConfirm = {
                    host?.alertAction(AlertActionType.CONFIRM)
                    dismiss()
                },
                onCancel = {
                    host?.alertAction(AlertActionType.CANCEL)
                    dismiss()
                },
                onDismissRequest = {
                    host?.alertAction(AlertActionType.DISMISS)
                    dismiss()
                },
                trackFullStory = unmask,
                dismissable = cancelable
            )
        }
        // The same flag controls cancellation in two places: DialogFragment cancellation here, and
        // the composable through dismissable.
        this.setCancelable(cancelable)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Resolved on every access. A dialog with a parent fragment reports to that fragment, and
     * otherwise reports to the activity. If the resolved object is not an AlertDialogHost, the
     * action is dropped, but dismiss still runs.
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
            // Once state is saved, show would commit a transaction after state loss. In that case
            // this returns null without showing anything, and callers must handle the null.
            if (fragmentManager.isStateSaved)
                return null

            val fragment = AlertDialogFragment()
            fragment.arguments = bundleOf(
                "BUNDLE_TAG_KEY" to data.tag,
                "BUNDLE_TITLE_KEY" to data.title,
                "BUNDLE_MESSAGE_KEY" to data.message,
                "BUNDLE_CONFIRM_LABEL_KEY" to data.confirmLabel,
                "BUNDLE_CANCEL_LABEL_KEY" to data.cancelLabel,
                "BUNDLE_UNMASK_KEY" to data.unmask,
                "BUNDLE_CANCELABLE_KEY" to data.cancelable
            )

            // The data's tag serves as the fragment manager tag and is also the tag given to the
            // composable.
            fragment.show(fragmentManager, data.tag)
            return fragment
        }
    }
}

private const val BUNDLE_TAG_KEY = "BUNDLE_TAG_KEY"
private const val BUNDLE_CANCELABLE_KEY = "BUNDLE_CANCELABLE_KEY"
private const val BUNDLE_MESSAGE_KEY = "BUNDLE_MESSAGE_KEY"
private const val BUNDLE_TITLE_KEY = "BUNDLE_TITLE_KEY"
private const val BUNDLE_CONFIRM_LABEL_KEY = "BUNDLE_CONFIRM_LABEL_KEY"
private const val BUNDLE_CANCEL_LABEL_KEY = "BUNDLE_CANCEL_LABEL_KEY"
private const val BUNDLE_UNMASK_KEY = "BUNDLE_UNMASK_KEY"

/**
 * These values are meant for AlertDialogData.tag, so each one also becomes the fragment tag of the
 * dialog it names.
 */
const val SEARCH_FAILED_ALERT_TAG = "SEARCH_FAILED_ALERT"
const val NO_PHONE_ALERT_TAG = "NO_PHONE_ALERT"
const val NOT_IN_RANGE_ALERT_TAG = "NOT_IN_RANGE_ALERT"
const val TROUBLE_CONNECTION_WITH_CAR_ALERT_TAG = "TROUBLE_CONNECTION_WITH_CAR_ALERT"
const val ACCIDENT_ALERT_TAG = "ACCIDENT_ALERT"
const val CANCEL_HOLD_TRIP_ALERT_TAG = "CANCEL_HOLD_TRIP_ALERT"
const val HONK_TROUBLE_ALERT_TAG = "HONK_TROUBLE_ALERT_TAG"
const val CANCEL_TRIP_ALERT_TAG = "CANCEL_TRIP_ALERT"
const val USE_ZIPCARD_ALERT_TAG = "USE_ZIPCARD_ALERT"
const val LEAVE_WITHOUT_UPDATE_ALERT_TAG = "LEAVE_WITHOUT_UPDATE_ALERT"
const val NO_HANDSET_CONNECTION_ALERT_TAG = "NO_HANDSET_CONNECTION_ALERT"
const val SKIP_CHECK_IN_ALERT_TAG = "SKIP_CHECK_IN_ALERT"
const val FUEL_REPORT_FAILED_ALERT_TAG = "FUEL_REPORT_FAILED_ALERT"
const val SAFE_TO_DRIVE_ALERT_TAG = "SAFE_TO_DRIVE_ALERT"
const val CANCEL_WITHOUT_COSTS_ALERT_TAG = "CANCEL_WITHOUT_COSTS_ALERT"
const val DRIVE_ACTION_FAILED_ALERT_TAG = "DRIVE_ACTION_FAILED_ALERT"
const val ENABLE_BLUETOOTH_ALERT_TAG = "ENABLE_BLUETOOTH_ALERT"
const val NO_BROWSER_ALERT_TAG = "NO_BROWSER_ALERT"
const val SOFT_UPDATE_ALERT_TAG = "SOFT_UPDATE_ALERT"
const val AIRPLANE_MODE_ALERT_TAG = "AIRPLANE_MODE_ALERT"
const val STOP_CHARGING_ALERT_TAG = "STOP_CHARGING_ALERT"
const val NO_CAMERA_ALERT_TAG = "NO_CAMERA_ALERT"
const val DELETE_PHOTO_ALERT_TAG = "DELETE_PHOTO_ALERT"
const val FUEL_CARD_REPORT_SAVED_ALERT_TAG = "FUEL_CARD_REPORT_SAVED_ALERT"
const val DAMAGE_REPORT_SUBMITTED_ALERT_TAG = "DAMAGE_REPORT_SUBMITTED_ALERT"
const val RESERVATION_ACTION_FAILED_ALERT_TAG = "RESERVATION_ACTION_FAILED_ALERT"
const val DIRTY_CAR_REPORT_SAVED_ALERT_TAG = "DIRTY_CAR_REPORT_SAVED_ALERT"
const val PRE_AUTH_ADYEN_WARNING_ALERT_TAG = "PRE_AUTH_ADYEN_WARNING_ALERT"
const val MEMO_REQUIRED_ALERT_TAG = "MEMO_REQUIRED_ALERT"
const val LOW_FUEL_REPORT_SUBMITTED_ALERT_TAG = "LOW_FUEL_REPORT_SUBMITTED_ALERT"
const val ACCOUNT_SUSPENDED_ALERT_TAG = "ACCOUNT_SUSPENDED_ALERT"
const val CONFIRM_CHARGER_ALERT_TAG = "CONFIRM_CHARGER_ALERT"
const val UPDATE_RESERVATION_WITHOUT_COST_ALERT_TAG = "UPDATE_RESERVATION_WITHOUT_COST_ALERT"
const val LOCATION_SETTINGS_ALERT_TAG = "LOCATION_SETTINGS_ALERT"
const val LOGIN_UNEXPECTED_ERROR_ALERT_TAG = "LOGIN_UNEXPECTED_ERROR_ALERT"
const val LOGIN_PASSWORD_EXPIRED_ERROR_ALERT_TAG = "LOGIN_PASSWORD_EXPIRED_ERROR_ALERT"
const val LOGIN_INTERNAL_ERROR_ALERT_TAG = "LOGIN_INTERNAL_ERROR_ALERT"
