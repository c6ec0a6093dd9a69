/*
 * Declares a file-private tag string for this repository.
 */
package com.dranoza.dranoza.api.repositories

private const val TAG = "DeviceRegistrationRepository"
