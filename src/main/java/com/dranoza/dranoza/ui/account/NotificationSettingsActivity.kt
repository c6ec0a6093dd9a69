/*
 * Shows four notification switches (marketing email, marketing push, trip text messages, trip
 * push) and keeps them in step with NotificationSettingsViewModel. Values come in through the
 * observers registered in addObservers, which fill all switches from the view state or set a
 * single push switch. Values go out in onStop, which reads all four switches and hands them to
 * updatePushSettings. The view model can also ask for the turn-on-notifications dialog, and a
 * connection failure shows its message and closes the screen.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.widget.Switch
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.dranoza.dranoza.R
import androidx.activity.viewModels
import com.dranoza.dranoza.ui.architecture.BaseVmActivity

class NotificationSettingsActivity : BaseVmActivity<NotificationSettingsViewModel>() {

    /**
     * viewModels() creates the view model lazily on first access and scopes it to this activity,
     * so the same instance survives configuration changes; it is first touched in addObservers.
     */
    override val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_notification_settings)
        val toolbar = findViewById<Toolbar>(R.id.notification_settings_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The observers use this activity as lifecycle owner, so LiveData delivers values only
        // while the screen is at least started and removes the observers when it is destroyed.
        addObservers()
        setListener()
    }

    /**
     * Each time the screen stops, including when the app goes to the background, the current state
     * of all four switches is sent to the view model. Once the settings have loaded, whatever the
     * switches show at that moment is what gets submitted.
     */
    override fun onStop() {
        super.onStop()
        val marketingEmailNotificationsEnabled =
            findViewById<Switch>(R.id.marketing_email_messages_switch).isChecked
        val marketingPushNotificationsEnabled =
            findViewById<Switch>(R.id.marketing_push_notification_switch).isChecked
        val tripTextMessageNotificationsEnabled =
            findViewById<Switch>(R.id.trip_text_messages_switch).isChecked
        val tripPushNotificationsEnabled =
            findViewById<Switch>(R.id.trip_push_notification_switch).isChecked

        viewModel.updatePushSettings(
            marketingEmailNotificationsEnabled,
            marketingPushNotificationsEnabled,
            tripTextMessageNotificationsEnabled,
            tripPushNotificationsEnabled
        )
    }

    /**
     * The toolbar's up arrow behaves like the back button, including the exit animation set in
     * onBackPressed.
     */
    override fun onUpPressed() {
        super.onUpPressed()
        onBackPressed()
    }

    /**
     * onBackPressed and overridePendingTransition are deprecated platform calls, hence the
     * suppression; the transition is set right after super.onBackPressed() finishes the activity
     * so that it applies to this exit.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_right_from_left)
    }

    private fun addObservers() {
        // Every new view state rewrites the switches, so what onStop submits is the last emitted
        // state plus any taps made after it.
        viewModel.viewStateLiveData.observe(this, Observer {
            updateView(it)
        })
        // The payload is the message to show before the screen closes.
        viewModel.failedConnectionActionFinish.observe(this, Observer {
            onConnectionFailure(it)
        })
        viewModel.showNotificationsPermissionDialogAction.observe(this) {
            showTurnOnNotificationsDialog()
        }
        viewModel.toggleMarketingPushAction.observe(this,  Observer {
            toggleMarketingPush(it)
        })
        viewModel.toggleTripUpdatePushAction.observe(this, Observer {
            toggleTripUpdatePush(it)
        })
    }

    private fun updateView(viewState: NotificationSettingsViewState) {
        // A null section leaves its two switches untouched, so a state carrying only trip updates
        // does not change the marketing switches.
        viewState.tripUpdates?.let {
            findViewById<Switch>(R.id.trip_text_messages_switch).isChecked = it.sms
            // The push switch shows the result of checkNotificationPermission for the stored push
            // flag, not the flag itself.
            findViewById<Switch>(R.id.trip_push_notification_switch).isChecked =
                viewModel.checkNotificationPermission(it.push)
        }
        viewState.marketing?.let {
            findViewById<Switch>(R.id.marketing_email_messages_switch).isChecked = it.email
            findViewById<Switch>(R.id.marketing_push_notification_switch).isChecked =
                viewModel.checkNotificationPermission(it.push)
        }
    }

    private fun onConnectionFailure(message: String) {
        showMessage(message)
        finish()
    }

    /**
     * Set a listener on the push switches.
     * Turning a switch on asks the view model to check the device notification setting.
     */
    private fun setListener() {
        // CompoundButton calls this listener for programmatic changes too, so a switch turned on
        // by updateView or by a toggle action also reaches the view model; turning a switch off
        // never calls it.
        findViewById<Switch>(R.id.trip_push_notification_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.enableTripUpdateToggleIfDeviceNotificationSettingIsTrue()
            }
        }
        findViewById<Switch>(R.id.marketing_push_notification_switch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.enableMarketingToggleIfDeviceNotificationSettingIsTrue()
            }
        }
    }



    private fun showTurnOnNotificationsDialog() {
        // Each call creates and shows a new dialog instance; the tag only labels it in the
        // fragment manager.
        val dialog = TurnOnNotificationsDialogFragment()
        dialog.show(supportFragmentManager, "TURN_ON_NOTIFICATIONS_DIALOG_TAG")
    }

    private fun toggleMarketingPush(isChecked: Boolean){
        findViewById<Switch>(R.id.marketing_push_notification_switch).isChecked = isChecked
    }

    private fun toggleTripUpdatePush(isChecked: Boolean){
        findViewById<Switch>(R.id.trip_push_notification_switch).isChecked = isChecked
    }
}
