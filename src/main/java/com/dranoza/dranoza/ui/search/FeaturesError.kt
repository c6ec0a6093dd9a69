/*
 * Throwable data class holding an optional, possibly null, reason text.
 */
package com.dranoza.dranoza.ui.search

data class FeaturesError(val reason: String?) : Throwable()
