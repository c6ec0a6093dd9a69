/*
 * Shows a rationale dialog for location access with a cancel button and, when the system can open
 * this app's details settings page, a button that opens it. newInstance stores the permission
 * request code in the arguments, and the code is read back both to pick tracking attributes and as
 * the request code for the settings activity. Each button tracks LOCATION_RATIONALE_SHOWN, tells
 * the DialogHost (the parent fragment if there is one, else the activity) through
 * dialogDismissedByUser, and then dismisses. A back press or outside tap only notifies the host.
 */
package com.dranoza.dranoza.ui.shared

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager

import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogGoToLocationSettingsBinding
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.GO_TO_SETTINGS
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.INITIAL_CELLULAR_UNLOCK
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.SOURCE_SELECT_LOCATION_SCREEN
import com.dranoza.dranoza.tracking.EventAttribute.Attribute.STAY_OFF_THE_GRID
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.Tracker.TrackableAction.LOCATION_RATIONALE_SHOWN

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Read back with requireArguments, so instances must come from newInstance or the reads throw.
 */
private const val KEY_PERMISSION_REQUEST_CODE = "KEY_PERMISSION_REQUEST_CODE"
const val TAG_GO_TO_SETTINGS_DIALOG = "TAG_GO_TO_SETTINGS_DIALOG"

@AndroidEntryPoint
class GoToLocationSettingsDialogFragment : Hilt_GoToLocationSettingsDialogFragment() {
    @Inject lateinit var tracker: Tracker
    override val binding by viewBinding(DialogGoToLocationSettingsBinding::inflate)

    companion object {
        // True when no fragment with the dialog tag is in the manager, so callers can avoid
        // showing a second copy.
        @VisibleForTesting
        fun isNotAlreadyShowing(fragmentManager: FragmentManager) =
            fragmentManager.findFragmentByTag(TAG_GO_TO_SETTINGS_DIALOG) == null

        fun newInstance(
            requestCode: Int
        ): GoToLocationSettingsDialogFragment {
            return GoToLocationSettingsDialogFragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putInt(KEY_PERMISSION_REQUEST_CODE, requestCode)
                }
            }
        }
    }

    /**
     * For example, goToSettings true with request code 10031 gives [SOURCE_SELECT_LOCATION_SCREEN,
     * GO_TO_SETTINGS, INITIAL_CELLULAR_UNLOCK], while any other code leaves off the last entry.
     */
    private fun getLocationRationaleShownAttributes(goToSettings: Boolean) =
        mutableListOf(SOURCE_SELECT_LOCATION_SCREEN).also { list ->
            list.add(if(goToSettings) GO_TO_SETTINGS else STAY_OFF_THE_GRID)
            // 10031 is the request code of the initial cellular unlock location request
            if(requireArguments().getInt(KEY_PERMISSION_REQUEST_CODE) == 10031) {
                list.add(INITIAL_CELLULAR_UNLOCK)
            }
        }

    private fun setUpGoToSettingsButton() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page.
            data = "package:${requireActivity().packageName}".toUri()
        }
        val context = requireContext()
        // The button is only made visible when some activity resolves the intent, so tapping it
        // cannot start a missing activity.
        if(context.settingsActivityExists(intent)) {
            // The parent fragment wins over the activity, and the cast throws if the chosen one is
            // not an ActivityStarter.
            val parent = parentFragment ?: activity
            enableGoToSettingsButton(parent as ActivityStarter, intent)
        }
    }

    private fun Context.settingsActivityExists(intent: Intent): Boolean {
        val info = packageManager.queryIntentActivities(intent, 0)
        return info.isNotEmpty()
    }

    @VisibleForTesting
    fun enableGoToSettingsButton(starter: ActivityStarter, intent: Intent) {
        binding.buttonGoToSettings.visibility = View.VISIBLE
        binding.buttonGoToSettings.setOnClickListener {
            // Tracking and host notification happen before dismiss; the activity is then started
            // through the starter.
            tracker.track(LOCATION_RATIONALE_SHOWN, getLocationRationaleShownAttributes(true))
            (if (parentFragment == null) activity as? DialogHost else parentFragment as? DialogHost)?.dialogDismissedByUser()
            dismiss()
            starter.startActivityForResult(intent, requireArguments().getInt(KEY_PERMISSION_REQUEST_CODE))
        }
    }

    /**
     * Button taps call dismiss(), which does not route through onCancel, so the host is notified
     * once per close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (if (parentFragment == null) activity as? DialogHost else parentFragment as? DialogHost)?.dialogDismissedByUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Draws without a frame using the light Material overlay theme.
        setStyle(STYLE_NO_FRAME, android.R.style.ThemeOverlay_Material_Light)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On Android 12 and later the body text is replaced; older versions keep the layout's
        // text.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.dialogText.setText(R.string.allow_location_android_12_text)
        }
        binding.buttonCancel.setOnClickListener {
            tracker.track(LOCATION_RATIONALE_SHOWN, getLocationRationaleShownAttributes(false))
            (if (parentFragment == null) activity as? DialogHost else parentFragment as? DialogHost)?.dialogDismissedByUser()
            dismiss()
        }
        setUpGoToSettingsButton()
    }
}
