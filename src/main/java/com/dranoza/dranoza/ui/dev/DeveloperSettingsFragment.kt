/*
 * Lists the developer settings pages: each entry pairs a tab title with a factory that builds a
 * new fragment. Declaration order is tab order, and the activity uses BLE's ordinal as that tab's
 * position.
 */
package com.dranoza.dranoza.ui.dev

import androidx.fragment.app.Fragment
import com.dranoza.dranoza.ui.dev.api.settings.views.ApiSettingsFragment
import com.dranoza.dranoza.ui.dev.ble.BleOperationsFragment
import com.dranoza.dranoza.ui.dev.buildinfo.BuildInfoFragment
import com.dranoza.dranoza.ui.dev.featureflags.FeatureFlagsFragment

enum class DeveloperSettingsFragment(
    val title: String,
    val fragmentNewInstance: () -> Fragment
) {
    FEATURE_FLAGS(title = "Feature Flags", fragmentNewInstance = { FeatureFlagsFragment() }),
    API_ENVIRONMENT(title = "API", fragmentNewInstance = { ApiSettingsFragment() }),
    BUILD(title = "Build & Misc", fragmentNewInstance = { BuildInfoFragment() }),
    BLE(title = "BLE operations", fragmentNewInstance = { BleOperationsFragment() })
}
