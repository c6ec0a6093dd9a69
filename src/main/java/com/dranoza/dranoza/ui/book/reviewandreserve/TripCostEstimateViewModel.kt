package com.dranoza.dranoza.ui.book.reviewandreserve

/**
 * Extra key for the selected cost estimate result; the value repeats the constant's name.
 */
const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
