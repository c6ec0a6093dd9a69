/*
 * A single shared exception instance reports that a scan timed out.
 */
package com.dranoza.dranoza.ble2

object ScanTimeoutException : Exception("scan timed out")
