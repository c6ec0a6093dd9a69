/*
 * Builds a FeatureFlagsViewState from four lists of flags and asks the injected FeatureSwitch for
 * each flag's current state. The public toFeatureFlagsViewState sends each list to a private
 * mapper. Plain Optimizely flags and Optimizely tests share the same three-way mapper. A
 * multivariate test that has no optimizelyTest, or whose first option is not an enum, throws and
 * stops the whole conversion.
 */
package com.dranoza.dranoza.ui.dev.featureflags

import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureFlagState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import java.security.InvalidParameterException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureFlagsViewStateConverter @Inject constructor(
    val featureSwitch: FeatureSwitch,
    val resourceHelper: ResourceHelper
) {

    /**
     * A row is checked only when the state is ENABLED. Any other state, including FROM_OPTIMIZELY,
     * shows as unchecked, and enabled is always true.
     */
    private fun toDebugFlagsViewState(debugFlags: List<FeatureFlag>): List<DebugFlagViewState> {
        return debugFlags.map {
            DebugFlagViewState(
                flag = it,
                description = it.description,
                checked = featureSwitch.getState(it) == FeatureFlagState.ENABLED,
                enabled = true
            )
        }
    }

    private fun toOptimizelyFlagsViewState(
        optimizelyFlags: List<FeatureFlag>
    ): List<OptimizelyFlagViewState> {
        return optimizelyFlags.map {
            // The state is read once, so all three booleans are compared against the same value.
            // At most one of them can be true, and all three are false for any other state.
            val currentState = featureSwitch.getState(it)
            val title = it.description

            OptimizelyFlagViewState(
                flag = it,
                fromOptimizelyChecked = currentState == FeatureFlagState.FROM_OPTIMIZELY,
                onChecked = currentState == FeatureFlagState.ENABLED,
                offChecked = currentState == FeatureFlagState.DISABLED,
                description = title
            )
        }
    }

    private fun toOptimizelyMultivariateFlagsViewState(
        optimizelyFlags: List<FeatureFlag>
    ): List<OptimizelyMultivariateTestFlagViewState> {

        return optimizelyFlags.map {

            // The first variant key of the test is used to look up its current state
            val options = checkNotNull(it.optimizelyTest).options.first()
            // checkNotNull throws IllegalStateException when optimizelyTest is null, and first()
            // throws when the options are empty. A first option that is not an enum is rejected
            // here.
            if (options !is Enum<*>) {
                throw InvalidParameterException("Passed tests should be an ENUM class!")
            }

            val currentState = featureSwitch.getState(it, options)
            val title = it.description

            OptimizelyMultivariateTestFlagViewState(
                flag = it,
                state = currentState,
                description = title
            )
        }
    }

    /**
     * Argument order matters, because each list fills the matching constructor position. Flags and
     * tests both use the same mapper.
     */
    fun toFeatureFlagsViewState(
        debugFlags: List<FeatureFlag>,
        optimizelyFlags: List<FeatureFlag>,
        optimizelyTests: List<FeatureFlag>,
        optimizelyMultivariateTests: List<FeatureFlag>
    ) = FeatureFlagsViewState(
        toDebugFlagsViewState(debugFlags),
        toOptimizelyFlagsViewState(optimizelyFlags),
        toOptimizelyFlagsViewState(optimizelyTests),
        toOptimizelyMultivariateFlagsViewState(optimizelyMultivariateTests)
    )
}
