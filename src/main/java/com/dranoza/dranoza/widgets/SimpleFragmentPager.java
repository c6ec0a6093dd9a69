/*
 * Pages through a fixed array of layout resource IDs. For each page it creates a SimpleFragment
 * from the ID at that position, and the page count is the array length.
 */
package com.dranoza.dranoza.widgets;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranoza.dranoza.ui.shared.SimpleFragment;

public class SimpleFragmentPager extends FragmentStatePagerAdapter {

    /**
     * Stored exactly as passed. An empty array gives zero pages, and a null one makes getCount
     * throw.
     */
    private final int[] resourceLayouts;

    public SimpleFragmentPager(FragmentManager fragmentManager, int[] resourceLayouts) {
        super(fragmentManager);
        this.resourceLayouts = resourceLayouts;
    }

    @Override
    public int getCount() {
        return resourceLayouts.length;
    }

    @Override
    public Fragment getItem(int position) {
        return SimpleFragment.newInstance(resourceLayouts[position]);
    }

}
