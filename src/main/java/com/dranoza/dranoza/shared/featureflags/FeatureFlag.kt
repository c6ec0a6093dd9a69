/*
 * Lists every switchable feature as an enum entry with a readable description, an optional
 * Optimizely feature key, an optional Optimizely test and a start state. The flagType extension
 * derives each entry's kind only from which Optimizely arguments are null, and the companion
 * helpers split the entries by that kind, further splitting tests on whether they are
 * multivariate. FeatureSwitch routes isEnabled on flagType, passes optimizelyFeatureKey to
 * Optimizely, and uses startState as the stored default for debug flags. startState is mutable and
 * shared by every reader of the entry: FeatureSwitch.getState sets it to DISABLED once the flag
 * has an ignore-start-state marker in preferences.
 */
package com.dranoza.dranoza.shared.featureflags

/**
 * Every switchable feature of the app.
 * - A flag with no [optimizelyFeatureKey] is a DEBUG flag: only debug builds read it, from the
 *   developer settings, starting at [startState].
 * - A flag with an [optimizelyFeatureKey] and no [optimizelyTest] is an Optimizely feature flag.
 * - A flag with both is an Optimizely test (A/B or multivariate).
 */
enum class FeatureFlag(
    val description: String,
    val optimizelyFeatureKey: String? = null,
    val optimizelyTest: OptimizelyTest? = null,
    var startState: FeatureFlagState = FeatureFlagState.DISABLED
) {
    // Debug flags
    ALLOW_MOCK_LOCATIONS("Allow mock locations"),
    /**
     * Like every entry in this group, it passes only a description, so both Optimizely arguments
     * stay null, flagType is DEBUG and startState begins as DISABLED.
     */
    ALLOW_SKIP_DEVICE_VERIFICATION("Allow skipping device verification"),
    ALWAYS_SHOW_CHECK_IN_DIALOG_ON_UNLOCK("Always show the check-in dialog on unlock"),
    ALWAYS_SHOW_END_TRIP_PHOTOS("Always show end trip photos"),
    ALWAYS_SHOW_START_TRIP_DIALOG("Always show the start trip dialog"),
    ALWAYS_USE_CHECK_IN_HUB("Always use the check-in hub"),
    ASSUME_UNLOCK_SUCCEEDS("Assume unlock succeeds"),
    DEBUG_DRIVE_BLE("Debug drive BLE"),
    DISABLE_UNLOCK_RANGE_CHECK("Disable the unlock range check"),
    ENABLE_NAV_GRAPH("Enable the navigation graph"),
    MOCK_MEMBER_DELETION_API_SUCCESS("Mock a successful member deletion"),
    PING_CHECK_ELIGIBILITY_INITIALLY("Ping the eligibility check initially"),
    REWARDS_ENABLED_DEBUG("Enable rewards"),
    SHOW_APP_RATING_EVERY_TRIP_DETAIL_VIEW("Show app rating on every trip detail view"),
    SHOW_DRIVE_END_BUTTON("Always show the end button on Drive"),
    SHOW_FIRST_DRIVE_SCREEN("Always show the first drive screen"),
    SHOW_PRIRIMEX_IN_DEBUG_BUILD("Run Pririmex in debug builds"),
    SHOW_VEHICLE_ACTION_RESULTS("Show vehicle action results"),
    TEST_INTERNAL_VERSION_CHECKER("Test the internal version checker"),
    USE_SIMULATED_CHARGER("Use a simulated charger"),

    // Optimizely feature flags
    ADD_TO_REWARD_PROGRAM("Add to reward program", "add_to_reward_program"),
    /**
     * Passing a feature key but no test makes flagType OPTIMIZELY_FLAG; FeatureSwitch asks
     * Optimizely whether this key is enabled for the signed-in user, and with no user the flag
     * reads as off.
     */
    ALI_CONFIRMATION_MESSAGE("ALI confirmation message", "ali_confirmation_message"),
    ALI_PURCHASE_FLOW("ALI purchase flow", "ali_purchase_flow"),
    ENABLED_ANDROID_ACCOUNT_DELETION("Account deletion", "enabled_android_account_deletion"),
    ENABLE_AXLE("Axle insurance verification", "enable_axle"),
    ENABLE_FLEX_PTDP("Per-trip damage protection for flex", "enable_flex_ptdp"),
    ENABLE_GOOGLE_PAY("Google Pay", "enable_google_pay"),
    ENABLE_MAINTENANCE_MODE("Maintenance mode", "enable_maintenance_mode"),
    ENABLE_NEW_NOTIFICATION_SETTING("New notification settings", "enable_new_notification_setting"),
    ENABLE_PRIRIMEX("Pririmex", "enable_pririmex"),
    ENABLE_SMALL_MARKERS_FOR_ZAPMAP("Small markers for Zapmap", "enable_small_markers_for_zapmap"),
    ENABLE_ZAP_MAP("Zapmap", "enable_zap_map"),
    FLEX_HOLD_TIME("Flex hold time", "flex_hold_time"),
    FUEL_AND_EARN("Fuel and earn", "fuel_and_earn"),
    IMMEDIATE_ZIPCARD_ACTIVATION("Immediate card activation", "immediate_zipcard_activation"),
    MEMBER_TIMELINESS("Member timeliness", "member_timeliness"),
    NEW_CHECKINS_REPORT_API("New check-ins report API", "new_checkins_report_api"),
    NPO_DAMAGE_PROTECTION("NPO damage protection", "npo_damage_protection"),
    PER_TRIP_DAMAGE_PROTECTION_EXPERIMENT("Per-trip damage protection", "per_trip_damage_protection_experiment"),
    REMOVE_FROM_REWARD_PROGRAM("Remove from reward program", "remove_from_reward_program"),
    SHOW_ADD_CARD_LIMIT_REACHED("Add card limit reached", "show_add_card_limit_reached"),
    SHOW_FORCE_UPDATE("Force update", "show_force_update"),
    SHOW_PERSONAL_INFO("Personal info settings", "show_personal_info"),
    SHOW_PERSONAL_INFO_ROW("Personal info row", "show_personal_info_row"),
    SHOW_SOFT_UPDATE("Soft update", "show_soft_update"),
    SHOW_VEHICLE_NAMES("Vehicle names", "show_vehicle_names"),
    UBER_CAR_SEAT_ENABLED("Uber car seat", "uber_car_seat_enabled"),
    URGENCY_MESSAGING("Urgency messaging", "urgency_messaging"),

    // Optimizely tests
    AVOID_PARKING_FINES("Avoid parking fines", "avoid_parking_fines", createOptimizelyTest<AvoidParkingFines>()),
    BOROUGH_NAMES_IN_PARKING("Borough names in parking rules", "borough_names_in_parking", createOptimizelyTest<BoroughNamesParking>()),
    STRIKETHROUGH_PRICING("Strikethrough pricing", "strikethrough_pricing", createOptimizelyTest<StrikeThroughPricing>());

    /**
     * Each helper filters entries in declaration order, so the returned lists keep the order the
     * entries are written in above.
     */
    companion object {
        fun debugFlags(): List<FeatureFlag> = entries.filter { it.flagType == FeatureFlagType.DEBUG }

        fun optimizelyFlags(): List<FeatureFlag> = entries.filter { it.flagType == FeatureFlagType.OPTIMIZELY_FLAG }

        /**
         * flagType is OPTIMIZELY_TEST only when optimizelyTest is non-null, so the safe call never
         * yields null here and every test lands in exactly one of this list and the multivariate
         * one.
         */
        fun optimizelyABTests(): List<FeatureFlag> =
            entries.filter { it.flagType == FeatureFlagType.OPTIMIZELY_TEST && it.optimizelyTest?.isMultivariateTest == false }

        fun optimizelyMultivariateTests(): List<FeatureFlag> =
            entries.filter { it.flagType == FeatureFlagType.OPTIMIZELY_TEST && it.optimizelyTest?.isMultivariateTest == true }
    }
}

/**
 * Get a [FeatureFlagType] depending on [optimizelyFeatureKey] and [optimizelyTest].
 */
internal val FeatureFlag.flagType
    get() = when {
        // The feature key is checked first, so an entry given a test but no feature key would
        // still count as DEBUG; for example FeatureFlag("x", null, someTest) yields DEBUG, not
        // OPTIMIZELY_TEST.
        optimizelyFeatureKey == null -> FeatureFlagType.DEBUG
        // Reached only when the feature key is non-null, so OPTIMIZELY_FLAG always has a key for
        // the Optimizely lookup.
        optimizelyTest == null -> FeatureFlagType.OPTIMIZELY_FLAG
        else -> FeatureFlagType.OPTIMIZELY_TEST
    }
