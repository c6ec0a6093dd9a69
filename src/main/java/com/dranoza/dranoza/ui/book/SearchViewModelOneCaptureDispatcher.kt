/*
 * Turns one captured value plus a call argument into a call to one of five two-parameter targets,
 * chosen by classId, and returns the target's result.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.dranoza.dranoza.events.AccountSwitchedEvent
import com.dranoza.dranoza.model.Location
import kotlin.jvm.internal.Ref

/** Shared single-argument lambda with one captured value; [classId] selects which lambda body runs. */
class SearchViewModelOneCaptureDispatcher(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Ids 0 to 3 match exactly; any other id casts the capture to VehicleFeaturesView and the
        // argument to View.
        return when (classId) {
            0 -> SearchViewModel.eventsListenerLambda(captured as SearchViewModel, o as AccountSwitchedEvent)
            1 -> CrystalClearFragment.onCreateLambda(captured as CrystalClearFragment, o as OnBackPressedCallback)
            2 -> LocationDetailFragment.setBindingLambda(captured as LocationDetailFragment, o as View)
            // The captured Ref.IntRef is a mutable box, so the target can update a count that the
            // holder of the same box reads afterwards.
            3 -> SearchViewModel.loadNearbyLocationsCountLambda(captured as Ref.IntRef, o as Location)
            else -> VehicleFeaturesView.FeaturesAdapter.onBindViewHolderLambda(captured as VehicleFeaturesView, o as View)
        }
    }
}
