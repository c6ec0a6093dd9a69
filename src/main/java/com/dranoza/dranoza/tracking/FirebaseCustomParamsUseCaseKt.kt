/*
 * Defines the key names under which FirebaseCustomParamsUseCase reports its tracking params, one
 * key for each entry of the map it returns.
 */
package com.dranoza.dranoza.tracking

const val BUILD_VARIANT = "build_variant"
const val CUSTOMER_ID_TRACKING_ATTRIBUTE = "customer_id"
const val SESSION_ID_TRACKING_ATTRIBUTE = "session_id"
const val USER_ACCESS_ATTRIBUTE = "user_access"
const val USER_ELIGIBILITY_ATTRIBUTE = "user_eligibility"
const val ACCOUNT_STATUSES_ATTRIBUTE = "account_statuses"
const val CURRENT_RESERVATION_ID_TRACKING_ATTRIBUTE = "current_reservation_id"
const val CURRENT_RESERVATION_VEHICLE_ID_TRACKING_ATTRIBUTE = "current_reservation_vehicle_id"
