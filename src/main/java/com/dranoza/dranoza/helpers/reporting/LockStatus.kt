package com.dranoza.dranoza.helpers.reporting

/**
 * Result of EndTripReportManager.locked(): either this call recorded the lock time, or one was
 * already set.
 */
enum class LockStatus {
    FIRST_LOCK,
    ALREADY_LOCKED
}
