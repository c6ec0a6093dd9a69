/*
 * Holds the HTTP 409 status and error code that identify an exceeded preference limit.
 */
package com.dranoza.dranoza.api.repositories

const val PREFERENCE_LIMIT_EXCEEDED_CODE = "PREFERENCE_LIMIT_EXCEEDED"

const val PREFERENCE_LIMIT_EXCEEDED_STATUS_CODE = 409
