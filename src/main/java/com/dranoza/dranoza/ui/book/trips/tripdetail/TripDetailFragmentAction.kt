/*
 * Zero-argument callback that runs one of five TripDetailFragment static cases, chosen by classId,
 * and returns that case's result.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

public final class TripDetailFragmentAction(
    val fragment: TripDetailFragment,
    val classId: kotlin.Int) : () -> kotlin.Any? {
    /**
     * Ids 0 to 3 each pick their own case; any other id, such as 4, 9 or -1, falls to
     * lambda1Case4.
     */
    public override operator fun invoke(): kotlin.Any? = when (classId) {
            0 -> TripDetailFragment.lambda1Case0(fragment)
            1 -> TripDetailFragment.lambda1Case1(fragment)
            2 -> TripDetailFragment.lambda1Case2(fragment)
            3 -> TripDetailFragment.lambda1Case3(fragment)
            else -> TripDetailFragment.lambda1Case4(fragment)
    }
}
