/*
 * Shared keys for the update feature: the persistence key for the last check time, the remote
 * config group and its field names, and the check interval in hours.
 */
@file:JvmName("AppUpdateHelperKt")

package com.dranoza.dranoza.helpers.appupdate

const val KEY_UPDATE_LAST_CHECK = "key_update_last_check"

const val APP_UPDATE_KEY = "softupdateandroid"
const val TITLE_KEY = "title"
const val OK_KEY = "ok_text"
const val DISMISS_KEY = "dismiss_text"
const val UPDATE_HTML_KEY = "update_html"
internal const val HOURS_BETWEEN_CHECKS = 24
const val SOFT_MINIMUM_KEY = "soft_minimum"
const val HARD_MINIMUM_KEY = "hard_minimum"
