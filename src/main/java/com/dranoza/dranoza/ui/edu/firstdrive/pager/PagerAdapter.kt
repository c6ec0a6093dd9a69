/*
 * Supplies a view pager with first-drive education pages, taking both the page count and each page
 * from a PagerAdapterHelper built from the given variant.
 */
package com.dranoza.dranoza.ui.edu.firstdrive.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant

class PagerAdapter(
    fragmentManager: FragmentManager,
    variant: FirstDriveEducationVariant
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

    var pagerAdapterHelper = PagerAdapterHelper(variant)

    override fun getCount(): Int = pagerAdapterHelper.getPagerFragmentList().size

    /**
     * Each call builds a fresh list, so a new fragment comes back every time; position must lie in
     * 0..3.
     */
    override fun getItem(position: Int): PagerFragment {
        return pagerAdapterHelper.getPagerFragmentList()[position]
    }
}
