package com.dranoza.dranoza.ui.drive.checkinhub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.BaseVmActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

/**
 * Hosts the enjoy-your-trip Compose screen for the trip passed in the intent,
 * forwarding link taps to the view model.
 */
class EnjoyYourTripActivity : BaseVmActivity<EnjoyYourTripViewModel>() {

    companion object {
        fun getStartingIntent(
            context: Context,
            trip: Trip,
            homeCountryIso: String
        ): Intent = Intent(context, EnjoyYourTripActivity::class.java)
            .apply {
                // These keys must match the ones read back in the trip and homeCountryISO
                // properties.
                putExtra("trip", trip)
                putExtra("homeCountryISO", homeCountryIso)
            }
    }

    override val viewModel: EnjoyYourTripViewModel by viewModels()

    /**
     * Read on first use in onCreate; the cast throws if the intent carries no trip extra.
     */
    private val trip by lazy { intent.getSerializableExtra("trip") as Trip }
    private val homeCountryISO by lazy {
        // Null when the extra is absent; it is passed on to the view model as is.
        intent.getStringExtra("homeCountryISO")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.initialise(trip, homeCountryISO, false)
        setContent {
            EnjoyYourTripScreen(
                fromBannerClick = false,
                close = ::finish,
                { resId -> viewModel.onUrlClicked(getString(resId)) },
                viewModel.enjoyYourTripData
            )
        }
        observeViewModelActions(this, viewModel)
    }
}
