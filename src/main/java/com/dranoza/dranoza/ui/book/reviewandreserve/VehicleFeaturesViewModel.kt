/*
 * Reads the feature list and tracking attribute from the starting intent, publishes them as a view
 * state and records a screen-view event. getStartingIntent and initialize share the extra keys
 * below. If an intent lacks either extra, getSerializableExtra returns null and the non-null casts
 * in initialize throw.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject

private const val VEHICLE_FEATURES = "VEHICLE_FEATURES"
private const val EVENT_ATTRIBUTE = "EVENT_ATTRIBUTE"

class VehicleFeaturesViewModel @Inject constructor(
        tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<VehicleFeaturesViewState>()

    override fun initialize(intent: Intent) {
        super.initialize(intent)

        // The list travels wrapped in VehicleFeatures, which getStartingIntent builds from the
        // request's plain list.
        val features = intent.getSerializableExtra(VEHICLE_FEATURES) as VehicleFeatures
        val eventAttribute = intent.getSerializableExtra(EVENT_ATTRIBUTE) as EventAttribute

        // LiveData keeps this value, so an observer attached later, as in the activity's onCreate,
        // still receives it.
        viewState.value = VehicleFeaturesViewState(features.list)

        track(Tracker.TrackableAction.CAR_FEATURES_SCREEN_VIEWED, eventAttribute)
    }

    companion object {
        fun getStartingIntent(context: Context, request: VehicleFeaturesNavigationRequest): Intent {
            val intent = Intent(context, VehicleFeaturesActivity::class.java).apply {
                putExtra(VEHICLE_FEATURES, VehicleFeatures(request.features))
                putExtra(EVENT_ATTRIBUTE, request.eventAttribute)
            }
            return intent
        }
    }
}
