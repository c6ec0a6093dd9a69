/*
 * Validated version details; only the help page link may be absent.
 */
package com.dranoza.dranoza.api.internalcheck

data class LatestInternalVersionData(
    val version: Int,
    val downloadUrl: String,
    val helpPageUrl: String?
)
