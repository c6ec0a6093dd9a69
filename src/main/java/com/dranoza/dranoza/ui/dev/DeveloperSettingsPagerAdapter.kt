/*
 * Supplies the developer settings pages to a ViewPager2. Positions index into a list of entries,
 * and each page fragment comes from calling that entry's factory. setItems replaces the whole list
 * and signals a full data change, so every page is rebound.
 */
package com.dranoza.dranoza.ui.dev

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class DeveloperSettingsPagerAdapter(activity: DeveloperSettingsActivity) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    private val screens = mutableListOf<DeveloperSettingsFragment>()

    override fun createFragment(position: Int): Fragment {
        return screens[position].fragmentNewInstance()
    }

    override fun getItemCount(): Int = screens.size

    fun getPageTitle(position: Int): CharSequence {
        return screens[position].title
    }

    fun setItems(screens: List<DeveloperSettingsFragment>) {
        this.screens.clear()
        this.screens.addAll(screens)
        notifyDataSetChanged()
    }
}
