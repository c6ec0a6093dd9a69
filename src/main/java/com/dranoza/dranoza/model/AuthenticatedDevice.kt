/*
 * Holds a single bleToken string and, unlike its neighbours, is not Serializable.
 */
package com.dranoza.dranoza.model

data class AuthenticatedDevice(
    val bleToken: String
)
