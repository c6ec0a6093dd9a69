package com.dranoza.dranoza.ui.book.filter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dranoza.dranoza.model.GeoPosition

/**
 * Must match the branches of createFragment.
 */
private const val TABS = 2

class VehiclesViewPagerAdapter(
    fragment: Fragment,
    val searchPosition: GeoPosition?,
    private val vehicleFilterId: String
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int = TABS

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the types tab; every other position builds the models tab. Both get the
        // same position and filter id.
        return when (position) {
            0 -> VehicleTypesFragment.newInstance(searchPosition, vehicleFilterId)
            else -> VehicleModelsFragment.newInstance(searchPosition, vehicleFilterId)
        }
    }
}
