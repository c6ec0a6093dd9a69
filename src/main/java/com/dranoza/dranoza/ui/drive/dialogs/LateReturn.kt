/*
 * Three late-return choices, each pairing display text with a stable snake_case key.
 */
package com.dranoza.dranoza.ui.drive.dialogs

enum class LateReturn(val description: String, val key: String) {
    ON_TIME("I\u2019ll return on time", "on_time"),
    UNDER_TIME("Under 10 minutes late", "1_10_minutes_late"),
    OVER_TIME("Over 10 minutes late", "more_than_10_minutes_late"),
}
