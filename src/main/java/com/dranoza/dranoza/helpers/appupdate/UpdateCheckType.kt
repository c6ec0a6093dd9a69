/*
 * Pairs each update check with the feature flag that forces it and the remote key that holds its
 * minimum version.
 */
package com.dranoza.dranoza.helpers.appupdate

import com.dranoza.dranoza.shared.featureflags.FeatureFlag

enum class UpdateCheckType(val featureFlag: FeatureFlag, val optimizelyKey: String) {
    CHECK_SOFT(FeatureFlag.SHOW_SOFT_UPDATE, SOFT_MINIMUM_KEY),
    CHECK_FORCE(FeatureFlag.SHOW_FORCE_UPDATE, HARD_MINIMUM_KEY)
}
