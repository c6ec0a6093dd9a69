/*
 * One-argument callback whose classId, fixed at construction, picks which of nineteen
 * TripDetailFragment static cases receives the fragment and the incoming value. The case's return
 * value goes back to the caller. Before the call, the untyped value is cast to the type that case
 * expects: a String for id 0, a TotalPriceModifierBottomSheetData for id 4, a View for ids 15 to
 * 17, an OnBackPressedCallback for the fallback, and Unit for the rest.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.dranoza.dranoza.ui.shared.TotalPriceModifierBottomSheetData

public final class TripDetailFragmentEventHandler(
    val fragment: TripDetailFragment,
    val classId: kotlin.Int) : (kotlin.Any?) -> kotlin.Any? {
    /**
     * A value of the wrong type makes the cast throw ClassCastException before any case runs; for
     * example, id 15 given Unit fails. Every unmatched id, including negatives and values past 17,
     * goes to lambda4Case18 and must carry an OnBackPressedCallback.
     */
    public override operator fun invoke(value: kotlin.Any?): kotlin.Any? = when (classId) {
            0 -> TripDetailFragment.lambda4Case0(fragment, value as kotlin.String)
            1 -> TripDetailFragment.lambda4Case1(fragment, value as kotlin.Unit)
            2 -> TripDetailFragment.lambda4Case2(fragment, value as kotlin.Unit)
            3 -> TripDetailFragment.lambda4Case3(fragment, value as kotlin.Unit)
            4 -> TripDetailFragment.lambda4Case4(fragment, value as TotalPriceModifierBottomSheetData)
            5 -> TripDetailFragment.lambda4Case5(fragment, value as kotlin.Unit)
            6 -> TripDetailFragment.lambda4Case6(fragment, value as kotlin.Unit)
            7 -> TripDetailFragment.lambda4Case7(fragment, value as kotlin.Unit)
            8 -> TripDetailFragment.lambda4Case8(fragment, value as kotlin.Unit)
            9 -> TripDetailFragment.lambda4Case9(fragment, value as kotlin.Unit)
            10 -> TripDetailFragment.lambda4Case10(fragment, value as kotlin.Unit)
            11 -> TripDetailFragment.lambda4Case11(fragment, value as kotlin.Unit)
            12 -> TripDetailFragment.lambda4Case12(fragment, value as kotlin.Unit)
            13 -> TripDetailFragment.lambda4Case13(fragment, value as kotlin.Unit)
            14 -> TripDetailFragment.lambda4Case14(fragment, value as kotlin.Unit)
            15 -> TripDetailFragment.lambda4Case15(fragment, value as View)
            16 -> TripDetailFragment.lambda4Case16(fragment, value as View)
            17 -> TripDetailFragment.lambda4Case17(fragment, value as View)
            else -> TripDetailFragment.lambda4Case18(fragment, value as OnBackPressedCallback)
    }
}
