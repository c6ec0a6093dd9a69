/*
 * Preference keys and the tracking timeout used by SessionManager. The old key is only ever
 * deleted.
 */
@file:JvmName("SessionManagerKt")

package com.dranoza.dranoza.shared

const val KEY_PREVIOUS_USER_ID = "KEY_PREVIOUS_USER_ID"
const val PREFERENCES_AUTH_SESSION = "auth_session"
const val PREFERENCES_OLD_AUTH_SESSION = "authSession"
const val TRACKING_SESSION_TIMEOUT_SECONDS = 15
