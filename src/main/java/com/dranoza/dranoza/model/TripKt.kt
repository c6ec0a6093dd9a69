/*
 * Shared string keys that name products and trip features, a default check-in window and private
 * byte-size constants.
 */
package com.dranoza.dranoza.model

const val PRODUCT_PTDP = "perTripDamageProtection"
const val PRODUCT_ALI = "ali"
const val FEATURE_END_TRIP_REPORTING = "endTripReportable"
const val FEATURE_DAMAGE_REPORTABLE = "damageReportable"
const val FEATURE_DIRTY_CAR_REPORTABLE = "dirtyCarReportable"
const val FEATURE_MOBILE_UNLOCK = "mobileUnlock"
const val FEATURE_ENDABLE = "endable"
const val FEATURE_NEW_END_TRIP_ENABLED = "newEndTripEnabled"
const val FEATURE_CHAT_ENABLED = "chatEnabled"
const val FEATURE_MID_TRIP_CHARGING_ENABLED = "midTripcharging"
const val FEATURE_MEMBER_SELF_MOVE_ENABLED = "mobileMemberSelfMoveEnabled"
const val FEATURE_CONDITION_REPORTABLE = "conditionReportable"
const val FEATURE_UPDATED_CHECKIN_ENABLED = "updatedCheckinEnabled"
const val FEATURE_FIRST_DRIVE_EDUCATION = "firstDriveEducation"

/**
 * The default check-in window is ten; the name gives the unit as minutes.
 */
const val DEFAULT_CHECKIN_WINDOW_MINUTES = 10

/**
 * These sizes are private, so only code in this file can refer to them.
 */
private const val BLE_DATA_SIZE = 20
private const val PRIVATE_BLE_TOKEN_BYTE_SIZE = 16
private const val RESERVATION_KEY_BYTE_SIZE = 4
