/*
 * Supplies a two-page ViewPager2. Page 0 is the types fragment and other positions are the models
 * fragment, both given the same search position and filter id.
 */
package com.dranoza.dranoza.ui.book.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dranoza.dranoza.model.GeoPosition

class VehiclesViewPagerAdapterFragment(
    fragment: Fragment,
    val searchPosition: GeoPosition?,
    private val vehicleFilterId: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // createFragment must cover every position below this fixed count.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment? = if (position == 0) {
            VehicleTypesFragment.newInstance(searchPosition, vehicleFilterId)
        } else {
            VehicleModelsFragment.newInstance(searchPosition, vehicleFilterId)
        }
        return fragment!!
    }
}
