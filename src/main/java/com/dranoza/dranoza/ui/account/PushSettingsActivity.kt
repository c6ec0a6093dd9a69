/*
 * Shows switches for marketing and trip-update notifications, fills them from the view model's
 * state and hands their positions back to the view model each time the screen stops. The back
 * button and the toolbar's up action both leave through finishWithTransition, which plays a slide
 * animation on exit.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityNotificationSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class PushSettingsActivity : Hilt_PushSettingsActivity<PushSettingsViewModel>() {
    /**
     * Inflated on first use without locking, since it is only read from lifecycle callbacks and
     * LiveData observers on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationSettingsBinding.inflate(layoutInflater)
    }

    override val viewModel: PushSettingsViewModel by viewModels()

    private fun addObservers() {
        // Bound to the activity's lifecycle, so updates stop when it is destroyed and the latest
        // state is delivered again when it restarts.
        viewModel.viewStateLiveData.observe(this) { state ->
            binding.marketingSwitch.isChecked = state.marketing
            binding.tripUpdatesSwitch.isChecked = state.tripUpdates
        }
    }

    private fun finishWithTransition() {
        onBackPressedDispatcher.onBackPressed()
        // Called after the back dispatch so it replaces the default animation of the finish that
        // dispatch starts.
        overridePendingTransition(R.anim.stay, R.anim.slide_right_from_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        onBackPressedDispatcher.addCallback {
            // Disabled first so the dispatcher falls back to the default back handling
            isEnabled = false
            finishWithTransition()
        }

        setSupportActionBar(binding.notificationSettingsToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Attached after the layout is set, so the first delivered state already finds the
        // switches inflated.
        addObservers()
    }

    /**
     * Each time the screen stops, the current switch positions are sent once the settings have
     * loaded, even if they are unchanged.
     */
    override fun onStop() {
        super.onStop()
        viewModel.updatePushSettings(
            binding.marketingSwitch.isChecked, binding.tripUpdatesSwitch.isChecked
        )
    }

    override fun onUpPressed() {
        super.onUpPressed()
        finishWithTransition()
    }
}
