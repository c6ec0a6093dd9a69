/*
 * Reports the net number of grid positions scrolled, checked only when scrolling settles. On each
 * idle state it reads the first visible position and passes the presenter the difference from the
 * last reported one.
 */
package com.dranoza.dranoza.ui.book.availability

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the presenter how many items the availability grid moved once
 * scrolling has settled.
 */
class AvailabilityGridScrollTracker(
    private val presenter: AvailabilityPresenter
) : RecyclerView.OnScrollListener() {

    /**
     * Starts at 0, so a first settle at position 5 reports 5.
     */
    private var previousFirstItem = 0

    /**
     * Throws if the grid is not given a LinearLayoutManager.
     */
    private fun firstItem(recyclerView: RecyclerView) =
        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val firstItem = firstItem(recyclerView)
            if (firstItem != previousFirstItem) {
                presenter.gridScrolledBy(firstItem - previousFirstItem)
                previousFirstItem = firstItem
            }
        }
    }
}
