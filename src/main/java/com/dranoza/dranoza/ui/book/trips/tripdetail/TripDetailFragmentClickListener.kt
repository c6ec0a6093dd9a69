/*
 * Click listener that sends a click, with the clicked view, to one of three TripDetailFragment
 * static cases picked by classId.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail

import android.view.View

public final class TripDetailFragmentClickListener(
    val fragment: TripDetailFragment,
    val classId: kotlin.Int) : View.OnClickListener {
    /**
     * Any id other than 0 or 1, for example 2 or -1, reaches lambda31Case2.
     */
    public override fun onClick(view: View): kotlin.Unit = when (classId) {
            0 -> TripDetailFragment.lambda31Case0(fragment, view)
            1 -> TripDetailFragment.lambda31Case1(fragment, view)
            else -> TripDetailFragment.lambda31Case2(fragment, view)
    }
}
