/*
 * Enumerates the developer settings tabs, pairing a display title with the fragment that shows it.
 */
package com.dranoza.dranoza.ui.dev

import androidx.fragment.app.Fragment
import com.dranoza.dranoza.ui.dev.api.ApiSettingsFragment
import com.dranoza.dranoza.ui.dev.ble.BleOperationsFragment
import com.dranoza.dranoza.ui.dev.buildinfo.BuildInfoFragment
import com.dranoza.dranoza.ui.dev.featureflags.FeatureFlagsFragment

/**
 * Each fragment is created once when the enum initialises and is reused for the life of the
 * process.
 */
enum class DeveloperSettingsScreen(val title: String, val fragment: Fragment) {
    FEATURE_FLAGS("Feature Flags", FeatureFlagsFragment()),
    API_ENVIRONMENT("API", ApiSettingsFragment()),
    BUILD("Build & Misc", BuildInfoFragment()),
    BLE("BLE operations", BleOperationsFragment())
}
