/*
 * Holds the header name that the userAgent value is sent under.
 */
@file:JvmName("UserAgentFactoryKt")

package com.dranoza.dranoza.shared

const val USER_AGENT = "User-Agent"
