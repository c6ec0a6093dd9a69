/*
 * Shows a driver's notification preferences as four switches (trip SMS, trip push, marketing
 * email, marketing push) and saves them again when the screen stops. On view creation it sets up
 * the toolbar, subscribes to the view model's streams, adds switch listeners, then asks for the
 * driver data. Loaded state fills the switches, and both push switches go through
 * checkNotificationPermission first. Turning a push switch on hands the decision to the view
 * model, which can answer with a toggle action or a request for the permission dialog.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentNotificationSettingsBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.shared.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment<NotificationSettingsViewModel>() {
    override val binding: FragmentNotificationSettingsBinding by viewBinding(FragmentNotificationSettingsBinding::inflate)

    override val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarNotifications) {
            setupWithNavController(findNavController())
            // Set after the setup call so this icon replaces the one the setup applies.
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }

        observeLiveData()

        setListener()

        // Observers and listeners are in place before the fetch is requested.
        viewModel.fetchDriver()
    }

    private fun observeLiveData() {
        with(viewModel) {
            observe(viewStateLiveData, ::updateView)

            observe(failedConnectionActionFinish, ::onConnectionFailure)

            // The action's value is ignored; any emission opens the dialog.
            observe(showNotificationsPermissionDialogAction) { showTurnOnNotificationsDialog() }

            observe(toggleMarketingPushAction, ::toggleMarketingPush)

            observe(toggleTripUpdatePushAction, ::toggleTripUpdatePush)
        }
    }

    private fun onConnectionFailure(message: String) {
        showErrorMessage(message)
        // The screen closes after showing the error, so a failed load leaves no editable settings.
        findNavController().navigateUp()
    }

    private fun setListener() {
        with(binding) {
            // Only turning the switch on is forwarded; turning it off just stays off until onStop
            // saves it. setChecked calls from updateView or the toggle actions also reach this
            // listener when they turn the switch on.
            tripPushSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.enableTripUpdateToggleIfDeviceNotificationSettingIsTrue()
            }
            marketingPushSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) viewModel.enableMarketingToggleIfDeviceNotificationSettingIsTrue()
            }
        }
    }

    private fun showTurnOnNotificationsDialog() {
        TurnOnNotificationsDialogFragment().show(childFragmentManager, TURN_ON_NOTIFICATIONS_DIALOG_TAG)
    }

    private fun toggleMarketingPush(isChecked: Boolean) {
        binding.marketingPushSwitch.setChecked(isChecked)
    }

    private fun toggleTripUpdatePush(isChecked: Boolean) {
        binding.tripPushSwitch.setChecked(isChecked)
    }

    private fun updateView(viewState: NotificationSettingsViewState) {
        // A null section leaves its two switches as they were.
        viewState.tripUpdates?.let {
            binding.tripMessagesSwitch.setChecked(it.sms)
            // The switch shows the result of checkNotificationPermission on the stored push flag,
            // not the flag itself.
            binding.tripPushSwitch.setChecked(viewModel.checkNotificationPermission(it.push))
        }
        viewState.marketing?.let {
            binding.marketingMessagesSwitch.setChecked(it.email)
            binding.marketingPushSwitch.setChecked(viewModel.checkNotificationPermission(it.push))
        }
    }

    /**
     * Once the settings have loaded, switch states are saved whenever the fragment stops, so
     * whatever they show at that point, including values set by updateView or the toggle actions,
     * is what gets sent.
     */
    override fun onStop() {
        super.onStop()

        viewModel.updatePushSettings(
            email = binding.marketingMessagesSwitch.isChecked(),
            marketingPush = binding.marketingPushSwitch.isChecked(),
            sms = binding.tripMessagesSwitch.isChecked(),
            tripUpdatePush = binding.tripPushSwitch.isChecked()
        )
    }

    companion object {
        private const val TURN_ON_NOTIFICATIONS_DIALOG_TAG = "TURN_ON_NOTIFICATIONS_DIALOG_TAG"
    }
}
