package com.dranoza.dranoza.events.reservationestimate

/**
 * No cost estimate could be had.
 */
class CostEstimateFailure
