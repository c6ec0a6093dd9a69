/*
 * Pairs a label with a list position; defaults are empty text and zero.
 */
package com.dranoza.dranoza.ui.drive.rating

data class RatingOtherState( val label: String = "",  val position: Int = 0)
