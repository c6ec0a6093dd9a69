/*
 * Shows a prompt asking the user to allow notifications, with the view model built for a driver id
 * taken from the fragment arguments. Button clicks go to the view model, which answers through
 * observed events: open the system notification settings, report a connection failure, or finish
 * by navigating up. After a failure the message is shown and the finish event is fired, so the
 * screen still closes. Every onStop calls setNotificationPromptAccepted.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentNotificationPromptBinding
import com.dranoza.dranoza.helpers.FactoryProducer
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.BaseVmActivity
import com.dranoza.dranoza.ui.shared.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Argument key that callers must set, because driverIdArg throws when it is missing.
 */
const val DRIVER_ID_ARG = "DRIVER_ID_ARG"

@AndroidEntryPoint
class NotificationPromptFragment :
    Hilt_NotificationPromptFragment<NotificationPromptViewModel>() {

    @Inject
    lateinit var viewModelAssistedFactory: NotificationPromptViewModel.Factory

    /**
     * Lazy, so the arguments are read only when the view model is first created, and a missing id
     * throws IllegalArgumentException there.
     */
    private val driverIdArg by lazy {
        requireNotNull(requireArguments().getString(DRIVER_ID_ARG))
    }

    override val binding: FragmentNotificationPromptBinding by viewBinding(FragmentNotificationPromptBinding::inflate)

    /**
     * Goes through the assisted factory so the driver id reaches the view model as a constructor
     * value.
     */
    override val viewModel by viewModels<NotificationPromptViewModel> {
        FactoryProducer {
            viewModelAssistedFactory.create(
                driverIdArg
            )
        }
    }

    private fun addObservers() {
        observe(viewModel.openNotificationSystemSettingsAction) { navigateToSystemNotificationSettings() }
        observe(viewModel.failedConnectionActionFinish, ::onConnectionFailure)
        observe(viewModel.actionFinish) { findNavController().navigateUp() }
    }

    private fun navigateToSystemNotificationSettings() {
        // The host activity must be a BaseVmActivity, or the cast throws ClassCastException.
        startActivityForResult((requireActivity() as BaseVmActivity<*>).getSettingsIntent(), 0)
    }

    private fun onConnectionFailure(message: String) {
        showErrorMessage(message)
        // Reuses the normal finish path, so the observer on actionFinish navigates up.
        viewModel.actionFinish.call()
    }

    private fun setListener() {
        ViewHelper.setSingleOnClickListener(binding.notNowButton) { viewModel.onNotNowClicked() }
        ViewHelper.setSingleOnClickListener(binding.allowButton) { viewModel.onClickAllowButton() }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including when the user leaves for the system settings screen.
        viewModel.setNotificationPromptAccepted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            notificationPromptSettingsToolbar.setupWithNavController(findNavController())
            notificationPromptSettingsToolbar.setNavigationIcon(R.drawable.ic_cancel_24dp_black)
            // A transparent title leaves only the cancel icon visible.
            notificationPromptSettingsToolbar.setTitleTextColor(
                notificationPromptSettingsToolbar.context.getColor(
                    android.R.color.transparent
                )
            )
        }

        setListener()
        addObservers()
    }
}
