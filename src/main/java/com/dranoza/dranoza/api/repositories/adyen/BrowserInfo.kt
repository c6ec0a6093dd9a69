/*
 * Pairs a nullable user agent string with a nullable accept header value.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class BrowserInfo(val userAgent: String?, val acceptHeader: String?)
