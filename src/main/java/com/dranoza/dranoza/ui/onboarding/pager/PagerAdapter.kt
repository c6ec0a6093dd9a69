/*
 * Supplies the pager's fragments by asking a helper for the page list built from the view model's
 * account. Count and item each rebuild that list, so getItem returns a new fragment for the
 * position.
 */
package com.dranoza.dranoza.ui.onboarding.pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dranoza.dranoza.ui.onboarding.RulesOfRoadViewModel

class PagerAdapter(
    fragmentManager: FragmentManager,
    val viewModel: RulesOfRoadViewModel
) : FragmentStatePagerAdapter(fragmentManager) {
    var pagerAdapterHelper: RulesOfRoadPagerAdapterHelper =
        RulesOfRoadPagerAdapterHelper()

    override fun getCount(): Int {
        return pagerAdapterHelper.getPagerFragmentList(viewModel.account).size
    }

    override fun getItem(position: Int): RulesOfRoadPagerFragment {
        return pagerAdapterHelper.getPagerFragmentList(viewModel.account)[position]
    }
}
