package com.dranoza.dranoza.ui.book.review.tripcostestimate

/**
 * The key's value equals its name. Writers and readers must share this constant.
 */
const val SELECTED_COST_ESTIMATE_RESULT_EXTRA = "SELECTED_COST_ESTIMATE_RESULT_EXTRA"
