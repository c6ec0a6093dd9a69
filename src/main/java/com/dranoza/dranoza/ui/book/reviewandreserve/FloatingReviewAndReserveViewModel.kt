package com.dranoza.dranoza.ui.book.reviewandreserve

/**
 * A whole percentage (30 means 30%), unlike the 0.9 fraction below.
 */
const val LOW_CHARGE_THRESHOLD_PERCENTAGE = 30

const val FLEX_RANGE_REDUCTION_FACTOR = 0.9

const val FLEX_PRODUCT_PTDP_OPTION = "PER_TRIP_DAMAGE_PROTECTION"
