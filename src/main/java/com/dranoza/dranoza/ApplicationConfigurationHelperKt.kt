/*
 * Flag, variable and variation names passed to OptimizelyHelper by ApplicationConfigurationHelper.
 * The last five name the custom attributes built from a DriverAccount for the rewards checks.
 */
package com.dranoza.dranoza

const val ANDROID_APP_CONFIG_OPTIMIZELY_FLAG = "android_app_config"
const val APPLICATION_MAINTENANCE_KEY = "maintenance_mode"
const val DELAY_KEY = "additional_device_verification_delay"
const val APPLICATION_MAINTENANCE_TITLE_KEY = "maintenance_title"
const val APPLICATION_MAINTENANCE_BODY_KEY = "maintenance_model_html"
const val IGNORE_498_KEY = "ignore_498"
const val REWARDS_FLAG = "rewards"
const val NA_REWARDS = "rewards_na"
internal const val IN_REWARDS_VARIATION = "test"
const val ACCOUNT_TYPE = "accountType"
const val ACCOUNT_COUNTRY_ISO = "accountCountryIso"
const val MEMBERSHIP_PLAN_SEGMENT = "membershipPlanSegment"
const val REL_TYPE = "relType"
const val ORG_KEY = "orgKey"
