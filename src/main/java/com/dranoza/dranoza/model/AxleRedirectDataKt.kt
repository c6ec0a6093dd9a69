@file:JvmName("AxleRedirectDataKt")

package com.dranoza.dranoza.model

/**
 * Keys for the Axle redirect auth code and status.
 */
const val AXLE_AUTH_CODE_KEY = "authCode"
const val AXLE_STATUS_KEY = "status"
