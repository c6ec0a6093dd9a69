/*
 * Shows a full-screen prompt asking the user to enable notifications, and records a tracking event
 * each time its view is created. The "go to settings" button is wired up only when IntentHelper
 * reports that the notification-settings intent is safe. Otherwise tapping it does nothing. When
 * it is wired, a click launches settings through an ActivityStarter, which is the parent fragment
 * if there is one and otherwise the activity, and then dismisses the dialog. "Not now" simply
 * dismisses.
 */
package com.dranoza.dranoza.ui.account

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogTurnOnNotificationsBinding
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.tracking.Tracker
import javax.inject.Inject

class TurnOnNotificationsDialogFragment : Hilt_TurnOnNotificationsDialogFragment() {

    private lateinit var binding: DialogTurnOnNotificationsBinding
    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var tracker: Tracker

    /**
     * A fresh intent is built on each call, once for the check and once for the launch. If the
     * fragment is detached, the package and uid extras are null.
     */
    private fun getSettingsIntent() = Intent().apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // android Oreo or above
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        } else {
            // below android Oreo
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", context?.packageName)
            putExtra("app_uid", context?.applicationInfo?.uid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passing false leaves attaching the root view to the fragment system, while the container
        // still supplies layout params.
        binding = DialogTurnOnNotificationsBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.track(Tracker.TrackableAction.VIEWED_GRANT_PUSH_NOTIFICATION)

        if (intentHelper.isIntentSafe(getSettingsIntent())) {
            binding.buttonGoToSettings.setOnClickListener {
                val activityStarter =  if (parentFragment == null) {
                    activity as? ActivityStarter
                } else {
                    parentFragment as? ActivityStarter
                }
                // If the host is not an ActivityStarter, nothing is launched, but the dialog is
                // still dismissed.
                activityStarter?.startActivityForResult(getSettingsIntent(), 0)
                dismiss()
            }
        }

        binding.buttonNotNow.setOnClickListener {
            dismiss()
        }
    }
}
