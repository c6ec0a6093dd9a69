package com.dranoza.dranoza.ui.book.review.tripcostestimate

/**
 * The key's value equals its name. Senders and receivers must share this constant.
 */
const val UPDATE_TRIP_COST_ESTIMATE = "UPDATE_TRIP_COST_ESTIMATE"
