/*
 * Converts delay status strings into a closed set of cases and back. Parsing lowercases the input,
 * folds alternate spellings into the main cases, and maps null or unmatched text to Unknown.
 */
package com.dranoza.dranoza.model

sealed class DelayStatusAction(val status: String) {

    data object OnTime : DelayStatusAction("on_time")

    data object OneToTenMinutesLate : DelayStatusAction("1_10_minutes_late")

    data object OneToTenMinutesLateKey : DelayStatusAction("one_to_ten_minutes_late")

    data object MoreThanTenMinutesLate : DelayStatusAction("more_than_10_minutes_late")

    data object MoreThanTenMinutesLateKey : DelayStatusAction("more_than_ten_minutes_late")

    data object Unknown : DelayStatusAction("unknown")

    companion object {
        fun fromString(value: String?): DelayStatusAction {
            return when (value?.lowercase()) {
                OnTime.status -> OnTime
                // For example, "One_To_Ten_Minutes_Late" lowercases to the Key string and returns
                // OneToTenMinutesLate, so parsing never yields a Key object.
                OneToTenMinutesLate.status, OneToTenMinutesLateKey.status -> OneToTenMinutesLate
                MoreThanTenMinutesLate.status, MoreThanTenMinutesLateKey.status -> MoreThanTenMinutesLate
                else -> Unknown
            }
        }

        fun toString(action: DelayStatusAction): String {
            return action.status
        }
    }
}
