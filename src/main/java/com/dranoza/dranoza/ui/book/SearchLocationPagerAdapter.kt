/*
 * Feeds a ViewPager with one LocationDetailFragment per VehicleWithLocation, and also acts as the
 * pager's page-change listener. setData and clearData swap the list and notify. Because
 * getItemPosition answers POSITION_NONE, each notify discards and rebuilds every page.
 * Scroll-state callbacks keep a drag flag, so onPageSelected tracks a swipe only after a user
 * drag, but it always passes the selected location id to the client.
 */
package com.dranoza.dranoza.ui.book

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.tracking.Tracker
import java.util.ArrayList
import java.util.Collections

class SearchLocationPagerAdapter(
    fragmentManager: FragmentManager,
    private val client: SearchLocationPagerAdapterClient,
    private val tracker: Tracker
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT),
    ViewPager.OnPageChangeListener {

    /**
     * Replaced as a whole by setData and clearData, never changed in place.
     */
    private var vehicleWithLocations: List<VehicleWithLocation> = ArrayList()
    /**
     * Set when a drag starts and cleared only at idle, so a page selected while settling after a
     * drag still counts as a swipe.
     */
    private var isUserDragged = false

    interface SearchLocationPagerAdapterClient {
        fun onPageChanged(locationId: String)
    }

    /**
     * With an empty list count - 1 is -1, which no real position equals.
     */
    private fun isLast(position: Int) = position == count - 1

    fun clearData() {
        vehicleWithLocations = ArrayList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return vehicleWithLocations.size
    }

    /**
     * The fragment is given only its index, not the VehicleWithLocation itself.
     */
    override fun getItem(position: Int): Fragment {
        return LocationDetailFragment.newInstance(position)
    }

    override fun getItemPosition(item: Any): Int {
        return POSITION_NONE
    }

    /**
     * For example, with three items, pages 0 and 1 take 0.85 of the width so the next card shows
     * at the edge, and page 2 takes the full width.
     */
    override fun getPageWidth(position: Int): Float {
        return if (isLast(position)) 1.0f else 0.85f
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        if (isUserDragged) {
            tracker.track(
                Tracker.TrackableAction.CARD_SWIPED,
                Collections.singletonMap(
                    "Vehicle ID", vehicleWithLocations[position].vehicle.id
                )
            )
        }

        client.onPageChanged(vehicleWithLocations[position].nameableLocation.location.id)
    }

    /**
     * SCROLL_STATE_SETTLING has no branch, so the flag keeps its value until the pager comes to
     * rest.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                isUserDragged = true
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                isUserDragged = false
            }
        }
    }

    fun setData(vehicleWithLocations: List<VehicleWithLocation>) {
        this.vehicleWithLocations = vehicleWithLocations
        notifyDataSetChanged()
    }
}
