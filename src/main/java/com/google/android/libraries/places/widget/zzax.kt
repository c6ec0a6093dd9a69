/*
 * Scroll listener for a PlaceSearchFragment list that toggles its bottom border after every
 * scroll. The border is hidden at the end of the list and shown when more rows lie below, but only
 * for a vertical layout with bottom attribution.
 */
package com.google.android.libraries.places.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.R
import com.google.android.libraries.places.widget.model.AttributionPosition
import com.google.android.libraries.places.widget.model.Orientation

class zzax(private val zza: PlaceSearchFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Direction 1 asks about scrolling down. In any other layout the border's visibility is
        // left as it was, and a missing border view is skipped.
        if (!recyclerView.canScrollVertically(1)) {
            zza.requireView().findViewById<View>(R.id.place_search_border_bottom)?.apply {
                visibility = View.GONE
            }
        } else if (PlaceSearchFragment.zzc(zza) == Orientation.VERTICAL && zza.zza() == AttributionPosition.BOTTOM) {
            zza.requireView().findViewById<View>(R.id.place_search_border_bottom)?.apply {
                visibility = View.VISIBLE
            }
        }
    }

}
