/*
 * Supplies a ViewPager2 with two pages built from the same search position and filter id. Position
 * 0 is the types list, and any other position is the models list. The secondary constructors take
 * the fragment manager and lifecycle from a hosting fragment or from an activity. For a fragment
 * host they use its child fragment manager.
 */
package com.dranoza.dranoza.ui.book.filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranoza.dranoza.model.GeoPosition

/**
 * Returned by getItemCount. createFragment maps only 0 to types, so 1 is models.
 */
private const val TABS = 2

class VehiclesViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val searchPosition: GeoPosition?,
    private val vehicleFilterId: String
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Pages hosted in a fragment (VehicleTypesAndModelsFragment).
     */
    constructor(fragment: Fragment, searchPosition: GeoPosition?, vehicleFilterId: String) :
        this(fragment.childFragmentManager, fragment.lifecycle, searchPosition, vehicleFilterId)

    /**
     * Pages hosted directly in an activity (VehicleTypesAndModelsActivity).
     */
    constructor(activity: FragmentActivity, searchPosition: GeoPosition?, vehicleFilterId: String) :
        this(activity.supportFragmentManager, activity.lifecycle, searchPosition, vehicleFilterId)
    override fun getItemCount(): Int = TABS

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Each call builds a new fragment, and FragmentStateAdapter decides when to call it.
            0 -> VehicleTypesFragment.newInstance(searchPosition, vehicleFilterId)
            else -> VehicleModelsFragment.newInstance(searchPosition, vehicleFilterId)
        }
    }
}
