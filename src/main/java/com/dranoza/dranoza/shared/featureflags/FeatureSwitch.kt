package com.dranoza.dranoza.shared.featureflags

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.OptimizelyTest.TestVariantKey
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Feature switch for managing feature flag activation.
 */
@Singleton
class FeatureSwitch @Inject constructor(
    @ApplicationContext private val context: Context,
    val buildConfigAdapter: BuildConfigAdapter,
    val optimizelyHelper: Lazy<OptimizelyHelper>,
    val sessionManager: Lazy<SessionManager>
) {
    // Callers read these both as properties and in call form, so each is offered both ways.
    @get:JvmName("isDebugBuildValue")
    val isDebugBuild: Boolean get() = buildConfigAdapter.isDebug
    @get:JvmName("isReleaseBuildValue")
    val isReleaseBuild: Boolean get() = buildConfigAdapter.isRelease
    @get:JvmName("notReleaseBuildValue")
    val notReleaseBuild: Boolean get() = !isReleaseBuild

    fun isDebugBuild(): Boolean = isDebugBuild
    fun isReleaseBuild(): Boolean = isReleaseBuild
    fun getNotReleaseBuild(): Boolean = notReleaseBuild

    /**
     * Read on every call and may be null; Optimizely lookups then resolve to off or control.
     */
    private val userId get() = sessionManager.get().userId

    private val sharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences("DranozaPrefs", Context.MODE_PRIVATE)
    }

    /**
     * Computed results, false included, are reused until overrideFlag removes the entry.
     */
    private val isEnabledByFeatureFlag: MutableMap<FeatureFlag, Boolean> = mutableMapOf()
    /**
     * Holds the resolved variant's optimizelyKey per flag; the multivariate overrideFlag drops it.
     */
    private val featureTestFlag: MutableMap<FeatureFlag, String> = mutableMapOf()

    /**
     * Check if the feature flag is enabled.
     */
    fun isEnabled(featureFlag: FeatureFlag): Boolean {
        // The map returns null only when no entry exists, so a cached false is also reused.
        return isEnabledByFeatureFlag[featureFlag]
            ?: when (featureFlag.flagType) {
                FeatureFlagType.DEBUG -> isDebugFlagEnabled(featureFlag)
                FeatureFlagType.OPTIMIZELY_FLAG -> isOptimizelyFlagEnabled(featureFlag)
                FeatureFlagType.OPTIMIZELY_TEST -> isOptimizelyTestEnabled(featureFlag)
            }.also { isEnabledByFeatureFlag[featureFlag] = it }
    }

    /**
     * Enable or disable the feature flag.
     */
    fun overrideFlag(featureFlag: FeatureFlag, state: FeatureFlagState) {
        // The state and the ignore-start-state marker go in two separate edits, each applied on
        // its own.
        sharedPreferences.edit {
            putString(getPreferencesKey(featureFlag), state.name)
        }
        sharedPreferences.edit {
            putBoolean(getIgnoreStartState(featureFlag), true)
        }

        // we need to reset cache data to reflect that the value has been changed
        isEnabledByFeatureFlag.remove(featureFlag)
    }

    //<editor-fold desc="SharedPreferences>
    /**
     * This function retrieves the current state of a feature flag.
     * If the feature flag is marked as 'ignore start state', we use a state of 'DISABLED'.
     * Otherwise, 'FeatureFlagState' is retrieved from the 'SharedPreferences > feature_flag' and
     * we use the value from 'startState'.
     */
    fun getState(flag: FeatureFlag): FeatureFlagState {
        // ignore the start state and replace it with DISABLED
        if (sharedPreferences.contains(getIgnoreStartState(flag))) {
            // This mutates the shared flag object, so every later default for a DEBUG flag becomes
            // DISABLED. The stored string must name a FeatureFlagState or valueOf below throws.
            flag.startState = FeatureFlagState.DISABLED
        }

        /*
          retrieve the state of the feature flag from the 'SharedPreferences > "feature_flag:v2:flagName"'
          we use 'startState' value with 'getDefaultState()' function to determine which default value to use:
            - DEBUG: use the 'startState' value
            - OPTIMIZELY_FLAG: use 'FROM_OPTIMIZELY'
            - OPTIMIZELY_TEST: use 'FROM_OPTIMIZELY'
        */
        val state = sharedPreferences.getString(
            getPreferencesKey(flag),
            getDefaultState(flag).name
        )!!

        // convert 'state' enum value to 'FeatureFlagState' and return the 'FeatureFlagState'
        return FeatureFlagState.valueOf(state)
    }

    /**
     * Allow overriding feature flags or optimizely tests value and save the new value in
     * SharedPreferences.
     */
    fun overrideFlag(
        featureFlag: FeatureFlag,
        state: MultivariateTestFlagState
    ) {
        // Overrides are saved by optimizelyKey, not enum name; FromOptimizely is saved as a
        // sentinel string.
        val keyValue: String = when (state) {
            is MultivariateTestFlagState.Override<*> ->
                (state.value as TestVariantKey).optimizelyKey
            is MultivariateTestFlagState.FromOptimizely ->
                FROM_OPTIMIZELY_PREFS_VALUE
        }
        // Both values are written in one edit, so they are applied together.
        sharedPreferences.edit {
            putString(getPreferencesKeyEnum(featureFlag), keyValue)
            putBoolean(getIgnoreStartState(featureFlag), true)
        }
        // Drops the cached variant key so the next getTestVariant resolves again.
        featureTestFlag.remove(featureFlag)
    }

    /**
     * This function retrieves a test variant from optimizely and maps the optimizely value to
     * a value from the enum type [T] which must be an implementation of [OptimizelyTest.TestVariantKey].
     *
     * The retrieved variant can be overridden by the user for debugging purposes and if this
     * happens it will be saved in the SharedPreferences.
     */
    fun <T : TestVariantKey> getState(
        flag: FeatureFlag,
        optimizelyVariant: T?
    ): MultivariateTestFlagState {
        // retrieve the current state associated to this feature flag, by default it is FROM_OPTIMIZELY_PREFS_VALUE
        val stateKey = sharedPreferences.getString(
            getPreferencesKeyEnum(flag),
            FROM_OPTIMIZELY_PREFS_VALUE
        )

        // get the enum entry from the stateKey or null
        val overrideState = findEnumEntry(stateKey, optimizelyVariant)

        // if the state has been overridden, return the Override with the overridden value
        return if (sharedPreferences.contains(getPreferencesKeyEnum(flag))
                && stateKey != FROM_OPTIMIZELY_PREFS_VALUE
                && overrideState != null
        ) {
            // Only a stored, non-sentinel key that matches a constant of the variant's enum
            // counts; anything else falls back to FromOptimizely.
            MultivariateTestFlagState.Override(overrideState)
        } else {
            MultivariateTestFlagState.FromOptimizely
        }
    }
    //</editor-fold>

    //<editor-fold desc="Debug Flags>
    private fun isDebugFlagEnabled(flag: FeatureFlag): Boolean {
        // Debug flags read stored state only on debug builds; release builds always get false.
        val enabled = if (isDebugBuild) {
            /*
             * Only debug versions of the app can route through this code path
             */

            val state = getState(flag) == FeatureFlagState.ENABLED

            logDebugFlagDebugBuild(flag, enabled = state)
            state
        } else {
            /*
             * Release builds don't support debug flags
             */
            false
        }

        return enabled
    }

    private fun logDebugFlagDebugBuild(flag: FeatureFlag, enabled: Boolean) {
        FeatureFlagState.fromBoolean(enabled).let { state ->
            Log.d(
                "FeatureSwitch",
                "Flag ${flag.name} is ${state.name}."
            )
        }
    }
    //</editor-fold>

    //<editor-fold desc="Optimizely Flags>
    private fun isOptimizelyFlagEnabled(flag: FeatureFlag): Boolean {
        var enabled = false

        // Optimizely feature flags do require a tracked user
        userId?.let { userId ->
            // take the enabled state from the Optimizely list of features and then check the flag state
            enabled = optimizelyHelper.get()
                .isFeatureEnabled(flag.optimizelyFeatureKey!!, userId)
                .let { isFeatureEnabled ->
                    lookupOptimizelyState(flag, optimizelyState = isFeatureEnabled, userId = userId)
                }
        }

        return enabled
    }
    //</editor-fold>

    //<editor-fold desc="Optimizely Tests>
    /**
     * This is not supposed to be used for simple Optimizely tests.
     * The purpose of this is to support tests where a variant is associated with an object
     * that contains specific types instead of simple binary on/off like for the feature flags.
     */
    fun <T> getTestVariant(flag: FeatureFlag): T where T : Enum<T>, T : TestVariantKey {

        // only Optimizely tests carry variants
        val test = flag.optimizelyTest
            ?: error("This function can be only used for Optimizely multivariate tests! Please, check isEnabled() as it might be suitable.")

        // error() throws IllegalStateException, so callers must pass a multivariate Optimizely
        // test.
        if (!test.isMultivariateTest) {
            error("This function can be only used for multivariate tests, check isEnabled() as it might be suitable.")
        }

        // a previously resolved variant key is reused without asking Optimizely again
        val cachedKey = featureTestFlag[flag]
        val variant: T? = if (cachedKey != null) {
            // A cached key that no longer maps to a variant yields null and ends at the control
            // variant.
            test.getTestVariant(cachedKey) as T?
        } else {
            // No userId gives null here: the control variant is returned and nothing is cached.
            userId?.let { userId ->
                // fetch Variation
                val variation = optimizelyHelper.get()
                    .activate(flag.optimizelyFeatureKey!!, userId)

                // A null variation or an unknown key maps to null, replaced by the control
                // variant.
                val multiVariateTestValue = test.getTestVariant(variation?.key) as T?

                val optimizelyVariant = multiVariateTestValue ?: test.getControlVariant<T>()

                // On debug builds a stored override may replace the Optimizely variant; the result
                // is cached by key.
                val variantValue =
                    lookupOptimizelyState(flag, optimizelyVariant, userId = userId)

                variantValue?.let {
                    featureTestFlag[flag] = it.optimizelyKey
                    it
                }
            }
        }

        // Control is the fallback for every unresolved path.
        return if (variant == null) {
            test.getControlVariant<T>()
        } else {
            variant
        }
    }

    private fun isOptimizelyTestEnabled(flag: FeatureFlag): Boolean {
        var enabled = false

        // Optimizely test do require a tracked user
        userId?.let { userId ->

            // fetch Variation
            val variation = optimizelyHelper.get()
                .activate(flag.optimizelyFeatureKey!!, userId)

            // check if the variation is part of the flag
            enabled = flag.optimizelyTest!!.isTestVariation(variation?.key).let { isVariation ->
                lookupOptimizelyState(flag, isVariation, userId = userId)
            }
        }

        return enabled
    }
    //</editor-fold>

    /**
     * For debugging and testing purposes we allow overriding Optimizely remote values or set those
     * that have not been added to Optimizely.
     * Debug switches can only be set on debug builds, on release builds it will fallback to the Optimizely value.
     * If the Optimizely value is not set, it will fallback to false in release.
     */
    private fun lookupOptimizelyState(
        flag: FeatureFlag,
        optimizelyState: Boolean,
        userId: String
    ): Boolean {
        // Release builds ignore stored debug states and use the remote value only.
        return if (isDebugBuild) {
            getState(flag).let { state ->

                logOptimizelyFlagDebugBuild(flag, state, optimizelyState, userId)

                // we might have overridden the value through the list of debug switches
                when (state) {
                    FeatureFlagState.ENABLED -> true
                    FeatureFlagState.DISABLED -> false
                    // For non-DEBUG flags getState defaults to FROM_OPTIMIZELY when nothing is
                    // stored.
                    FeatureFlagState.FROM_OPTIMIZELY -> optimizelyState // fallback case is remote value
                }
            }
        } else {
            optimizelyState
        }
    }

    /**
     * Variant counterpart of the boolean lookup: on debug builds a variant chosen through the
     * debug switches replaces the Optimizely one.
     */
    private fun <T> lookupOptimizelyState(
        flag: FeatureFlag,
        optimizelyVariant: T?,
        userId: String
    ): T? where T : Enum<T>, T : TestVariantKey {
        return if (isDebugBuild) {
            // Passing the Optimizely variant lets findEnumEntry know which enum to match the
            // stored key against.
            getState(flag, optimizelyVariant).let { state ->

                logOptimizelyFlagDebugBuild(flag, state, optimizelyVariant, userId)

                when (state) {
                    is MultivariateTestFlagState.FromOptimizely -> optimizelyVariant
                    is MultivariateTestFlagState.Override<*> -> state.value as T?
                }
            }
        } else {
            // Release builds never apply variant overrides.
            optimizelyVariant
        }
    }

    /**
     * For debug purposes we track some log in the system logger.
     * ADB Logcat is able to do this message only on debug builds.
     */
    private fun <T> logOptimizelyFlagDebugBuild(
        flag: FeatureFlag,
        state: MultivariateTestFlagState,
        optimizelyState: T?,
        userId: String
    ) where T : Enum<T>, T : TestVariantKey {
        val flagName = flag.name
        val logMsg = when (state) {
            is MultivariateTestFlagState.FromOptimizely -> {
                "Flag is ${optimizelyState?.name} for userId $userId."
            }
            is MultivariateTestFlagState.Override<*> -> {
                "Optimizely flag overridden by Debug switch, flag is ${(state.value as Enum<*>).name}."
            }
        }
        Log.d("FeatureSwitch", "Flag $flagName $logMsg")
    }

    private fun logOptimizelyFlagDebugBuild(
        flag: FeatureFlag,
        state: FeatureFlagState,
        optimizelyState: Boolean,
        userId: String
    ) {
        val flagName = flag.name
        val logMsg = when (state) {
            FeatureFlagState.FROM_OPTIMIZELY -> {
                val optimizelyBoolean = FeatureFlagState.fromBoolean(optimizelyState)
                "Flag is ${optimizelyBoolean.name} for userId $userId."
            }
            else -> {
                "Optimizely flag overridden by Debug switch, flag is ${state.name}."
            }
        }
        Log.d("FeatureSwitch", "Flag $flagName $logMsg")
    }

    /**
     * Constants come from the runtime class of the given value; a null value means no override can
     * be found.
     */
    private fun <T : TestVariantKey> findEnumEntry(stateString: String?, enumClass: T?): T? {
        enumClass?.let { enumClassValue ->
            return enumClassValue.javaClass.enumConstants?.find {
                it.optimizelyKey == stateString
            }
        }
        return null
    }
}

/**
 * Must not equal any variant's optimizelyKey, or that variant could never be stored as an
 * override.
 */
private const val FROM_OPTIMIZELY_PREFS_VALUE = "FROM_OPTIMIZELY_VALUE"

/**
 * Keys embed flag.name, so renaming a flag leaves its stored values behind.
 */
private fun getPreferencesKey(featureFlag: FeatureFlag) = "feature_flag:v2:${featureFlag.name}"
private fun getPreferencesKeyEnum(featureFlag: FeatureFlag) = "feature_flag_enum:v2:${featureFlag.name}"
/**
 * Presence of this key, not its value, is what getState checks.
 */
private fun getIgnoreStartState(featureFlag: FeatureFlag) = "feature_flag_ignore_start_state:v2:${featureFlag.name}"
/**
 * Example: a DEBUG flag with startState ENABLED defaults to ENABLED; any Optimizely flag defaults
 * to FROM_OPTIMIZELY.
 */
private fun getDefaultState(flag: FeatureFlag) = if (flag.flagType == FeatureFlagType.DEBUG) flag.startState else FeatureFlagState.FROM_OPTIMIZELY
