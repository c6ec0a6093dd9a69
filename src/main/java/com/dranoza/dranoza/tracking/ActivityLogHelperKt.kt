/*
 * Holds a private log tag string for this package.
 */
package com.dranoza.dranoza.tracking

private val TAG = "ActivityLogHelper"
