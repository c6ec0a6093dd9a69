/*
 * Failure event with a reason and a flag for network failures.
 */
package com.dranoza.dranoza.events.report

data class ReportFailure(val reason: String, val isNetworkFailure: Boolean)
