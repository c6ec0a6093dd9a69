/*
 * fromBoolean only ever yields ENABLED or DISABLED, never the third state.
 */
package com.dranoza.dranoza.shared.featureflags

enum class FeatureFlagState {
    ENABLED,
    DISABLED,
    FROM_OPTIMIZELY;

    companion object {
        fun fromBoolean(enabled: Boolean) =
            if (enabled) ENABLED else DISABLED
    }
}
