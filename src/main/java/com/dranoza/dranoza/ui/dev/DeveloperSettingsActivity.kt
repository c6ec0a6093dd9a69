/*
 * Shows developer settings as tabs, one per DeveloperSettingsFragment entry in declaration order,
 * backed by a ViewPager2 adapter. TabLayoutMediator labels each tab with the adapter's page title
 * for that position. Launching with SHOW_BLE_DEBUG_EXTRA set to true opens the BLE tab directly.
 */
package com.dranoza.dranoza.ui.dev

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityDeveloperSettingsBinding
import dagger.hilt.android.AndroidEntryPoint

const val SHOW_BLE_DEBUG_EXTRA = "SHOW_BLE_DEBUG_EXTRA"

@AndroidEntryPoint
class DeveloperSettingsActivity : Hilt_DeveloperSettingsActivity() {

    private lateinit var binding: ActivityDeveloperSettingsBinding
    private lateinit var pagerAdapter: DeveloperSettingsPagerAdapter

    /**
     * Shake events are ignored on this screen.
     */
    override fun hearShake() { /* do nothing */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeveloperSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(R.string.developer_settings_title)

        pagerAdapter = DeveloperSettingsPagerAdapter(this)
        pagerAdapter.setItems(DeveloperSettingsFragment.entries.toList())

        binding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position -> tab.text = pagerAdapter.getPageTitle(position) }
            .attach()
        // Using the ordinal as the page index holds only while setItems receives all entries in
        // declaration order.
        if (intent.getBooleanExtra(SHOW_BLE_DEBUG_EXTRA, false)) {
            binding.viewPager.setCurrentItem(DeveloperSettingsFragment.BLE.ordinal)
        }
    }
}
