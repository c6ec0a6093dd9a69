/*
 * Builds alert dialogs that send the user to the system airplane-mode or location-source settings
 * screens. Each builder creates a new nested dialog fragment and fills in its title and message
 * from application-context strings. It then sets the button labels through
 * configureOkCancelDialog. The dialog subclasses open their settings Intent from handleAction, and
 * the location dialog also reports its dismissal to a LocationDialogActionListener found on its
 * parent fragment or activity.
 */
package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.shared.BaseAlertDialogFragment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationDialogHelper @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Strings are resolved when the dialog is built, so the fragment holds fixed text rather than
     * resource ids for title and message.
     */
    private fun getString(@StringRes resId: Int): String = context.getString(resId)

    class AirplaneModeDialog : IntentActionDialog(Settings.ACTION_AIRPLANE_MODE_SETTINGS)

    class LocationSourceDialog : IntentActionDialog(Settings.ACTION_LOCATION_SOURCE_SETTINGS) {

        // The listener is notified before the superclass runs its own dismissal handling.
        override fun onDismiss(dialog: DialogInterface) {
            getListener()?.onLocationDialogDismissed()
            super.onDismiss(dialog)
        }

        // If there is a parent fragment, it is the only candidate. Otherwise the activity is used
        // when it implements the listener, and null is returned in every other case.
        fun getListener(): LocationDialogActionListener? {
            return if (parentFragment == null) {
                if (activity == null || activity is LocationDialogActionListener)
                    activity as? LocationDialogActionListener
                else null
            } else {
                parentFragment as? LocationDialogActionListener
            }
        }
    }

    abstract class IntentActionDialog(
            private val intentAction: String
    ) : BaseAlertDialogFragment(true) {
        override fun handleAction() {
            // activity is null when the fragment is not attached, and in that case no settings
            // screen is opened.
            activity?.startActivity(Intent(intentAction))
        }
    }

    fun buildDisableAirplaneModeDialog() : DialogFragment {
        val title = getString(R.string.car_search_airplane_mode_dialog_title)
        val message = getString(R.string.car_search_disable_airplane_mode)
        return configureOkCancelDialog(AirplaneModeDialog(), title, message)
    }

    /**
     * Uses the turn_on and not_now_button_text labels instead of the OK and cancel defaults.
     */
    fun buildEnableLocationServicesDialog() : DialogFragment {
        return configureOkCancelDialog(
                LocationSourceDialog(),
                getString(R.string.turn_on_location_services_dialog_title),
                getString(R.string.enable_location_services),
                R.string.turn_on,
                R.string.not_now_button_text)
    }

    /**
     * Changes the passed dialog in place and returns that same instance, so the builders can
     * return it directly as a DialogFragment.
     */
    fun configureOkCancelDialog(dialog: BaseAlertDialogFragment,
                                title: String,
                                message: String,
                                @StringRes affirmativeLabelResourceId: Int = R.string.dialog_ok,
                                @StringRes dismissiveLabelResourceId: Int = R.string.dialog_cancel_button)
        : BaseAlertDialogFragment {
        dialog.title = title
        dialog.message = message
        dialog.setAffirmative(affirmativeLabelResourceId)
        dialog.setDismissive(dismissiveLabelResourceId)
        return dialog
    }
}
