/*
 * States whether a version is supported, with an optional message and minimum version.
 */
package com.dranoza.dranoza.model

data class SupportedVersion(val isSupported: Boolean, val message: String?, val minimumVersion: String?)
