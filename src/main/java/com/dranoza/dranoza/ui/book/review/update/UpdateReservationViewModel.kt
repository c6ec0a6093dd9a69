package com.dranoza.dranoza.ui.book.review.update

/**
 * Compile-time constant, inlined at each use, so changes need dependents recompiled.
 */
const val UPDATE_VIEW_NAME = "Update Reservation"
