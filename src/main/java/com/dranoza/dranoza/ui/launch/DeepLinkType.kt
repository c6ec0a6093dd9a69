/*
 * Lists the deep-link kinds the launch handler switches on, each tied to a host string. Hosts such
 * as "rewards" and "rewards_home" share a prefix, so lookups must compare whole strings.
 */
package com.dranoza.dranoza.ui.launch

// Each entry is keyed by the host part of its deep link.
enum class DeepLinkType(internal val host: String) {
    MY_TRIPS_DEEP_LINK("mytrips"),
    EDIT_TRIP_DEEP_LINK("edittrip"),
    SEARCH_DEEP_LINK("search"),
    DRIVE_DEEP_LINK("drive"),
    COMPLETED_CHALLENGE_LINK("rewards"),
    LATE_RETURN_DEEP_LINK("lateReturn"),
    REWARDS_HOME_DEEP_LINK("rewards_home"),
    REWARDS_HISTORY_DEEP_LINK("rewards_history"),
    LAUNCH_DEEP_LINK("launch"),
    ACCOUNT_DEEP_LINK("account"),
    /**
     * No branch in DeepLinkHandlingUseCase handles this entry, so it resolves to DEFAULT there.
     */
    SYSTEM_SETTINGS_DEEP_LINK("settings"),
    HOW_IT_WORK_HOME_DEEP_LINK("home"),
    NOTIFICATION_DEEP_LINK("notifications"),
    DAMAGE_PROTECTION_DEEP_LINK("damageprotection"),
}
