/*
 * Prompts the user to allow notifications for the driver id passed in the launching intent, and
 * sends button taps to a view model built from that id by an assisted factory. The view model
 * answers with events. An open-settings event leads to a permission request or to the settings
 * screen. A failed-connection message is shown before the view model's finish action fires. Back
 * and up both finish with a slide-out transition.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityNotificationPromptBinding
import com.dranoza.dranoza.helpers.FactoryProducer
import com.dranoza.dranoza.helpers.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationPromptActivity : Hilt_NotificationPromptActivity<NotificationPromptViewModel>() {

    private val driverIdArg: String by lazy {
        // Read lazily on the first view model access; throws if the launching intent lacks this
        // extra.
        requireNotNull(intent.getStringExtra("NOTIFICATION_SETTINGS_EXTRAR"))
    }

    private val binding: ActivityNotificationPromptBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationPromptBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @Inject
    lateinit var viewModelAssistedFactory: NotificationPromptViewModel.Factory

    override val viewModel: NotificationPromptViewModel by viewModels {
        // The factory runs only when viewModel is first used, which is where a missing driver id
        // would fail.
        FactoryProducer { viewModelAssistedFactory.create(driverIdArg) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        onBackPressedDispatcher.addCallback {
            finishWithTransition()
        }

        title = ""
        with(binding) {
            setSupportActionBar(notificationPromptSettingsToolbar)

            supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }

        setListener()
        addObservers()
    }

    private fun addObservers() {
        viewModel.apply {
            openNotificationSystemSettingsAction.observe(this@NotificationPromptActivity) {
                // Negated check: the permission is requested directly unless it is permanently
                // denied, in which case the settings intent is started instead.
                showTurnOnNotificationsDialog(!notificationHelper.isPermanentlyDenied(this@NotificationPromptActivity))
            }
            failedConnectionActionFinish.observe(this@NotificationPromptActivity, ::onConnectionFailure)
        }
    }

    override fun onUpPressed() {
        super.onUpPressed()
        finishWithTransition()
    }

    /**
     * Runs on every stop, so leaving for system settings or the background also marks the prompt
     * accepted, not only closing it.
     */
    override fun onStop() {
        super.onStop()
        viewModel.setNotificationPromptAccepted()
    }

    private fun finishWithTransition() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_right_from_left)
    }

    private fun onConnectionFailure(message: String) {
        showMessage(message)
        viewModel.actionFinish.call()
    }

    private fun setListener() {
        binding.run {
            ViewHelper.setSingleOnClickListener(notNowButton) {
                viewModel.onNotNowClicked()
            }
            ViewHelper.setSingleOnClickListener(allowButton) {
                viewModel.onClickAllowButton()
            }
        }
    }

    private fun showTurnOnNotificationsDialog(requestPermissions: Boolean) {
        if (requestPermissions)
            notificationHelper.requestPermissions(this)
        else
            startActivityForResult(getSettingsIntent(), 0)
    }
}
